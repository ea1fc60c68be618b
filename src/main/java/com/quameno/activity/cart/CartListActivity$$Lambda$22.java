/*
 * Stateless Runnable whose run calls the no-argument static CartListActivity._lambda$null$7;
 * lambdaFactory$ always returns the single shared instance.
 */
package com.quameno.activity.cart;

final class CartListActivity$$Lambda$22 implements Runnable {
    private static final CartListActivity$$Lambda$22 instance = new CartListActivity$$Lambda$22();

    private CartListActivity$$Lambda$22() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        CartListActivity._lambda$null$7();
    }
}
