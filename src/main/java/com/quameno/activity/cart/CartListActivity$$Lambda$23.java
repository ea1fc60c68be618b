/*
 * Runnable bound to one CartListActivity; run passes that activity to the static
 * CartListActivity._lambda$null$4, and each lambdaFactory$ call builds a new instance.
 */
package com.quameno.activity.cart;

final class CartListActivity$$Lambda$23 implements Runnable {
    private final CartListActivity arg$1;

    private CartListActivity$$Lambda$23(CartListActivity cartListActivity) {
        this.arg$1 = cartListActivity;
    }

    public static Runnable lambdaFactory$(CartListActivity cartListActivity) {
        return new CartListActivity$$Lambda$23(cartListActivity);
    }

    @Override
    public void run() {
        CartListActivity._lambda$null$4(this.arg$1);
    }
}
