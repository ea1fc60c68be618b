/*
 * Stateless Runnable whose run calls the no-argument static CartListActivity._lambda$null$16;
 * lambdaFactory$ always returns the single shared instance.
 */
package com.quameno.activity.cart;

final class CartListActivity$$Lambda$19 implements Runnable {
    private static final CartListActivity$$Lambda$19 instance = new CartListActivity$$Lambda$19();

    private CartListActivity$$Lambda$19() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        CartListActivity._lambda$null$16();
    }
}
