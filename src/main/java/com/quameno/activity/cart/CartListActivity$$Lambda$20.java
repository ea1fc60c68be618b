/*
 * Stateless Runnable whose run calls the no-argument static CartListActivity._lambda$null$13;
 * lambdaFactory$ always returns the single shared instance.
 */
package com.quameno.activity.cart;

final class CartListActivity$$Lambda$20 implements Runnable {
    private static final CartListActivity$$Lambda$20 instance = new CartListActivity$$Lambda$20();

    private CartListActivity$$Lambda$20() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        CartListActivity._lambda$null$13();
    }
}
