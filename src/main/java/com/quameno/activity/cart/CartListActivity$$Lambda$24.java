/*
 * Stateless Runnable whose run calls the no-argument static CartListActivity._lambda$null$1;
 * lambdaFactory$ always returns the single shared instance.
 */
package com.quameno.activity.cart;

final class CartListActivity$$Lambda$24 implements Runnable {
    private static final CartListActivity$$Lambda$24 instance = new CartListActivity$$Lambda$24();

    private CartListActivity$$Lambda$24() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        CartListActivity._lambda$null$1();
    }
}
