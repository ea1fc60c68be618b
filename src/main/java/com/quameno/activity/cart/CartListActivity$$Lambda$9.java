/*
 * RxJava Action bound to one CartListActivity; run passes that activity to the static
 * CartListActivity._lambda$checkPincodeStatus$8.
 */
package com.quameno.activity.cart;

import io.reactivex.functions.Action;

final class CartListActivity$$Lambda$9 implements Action {
    private final CartListActivity arg$1;

    private CartListActivity$$Lambda$9(CartListActivity cartListActivity) {
        this.arg$1 = cartListActivity;
    }

    /**
     * Builds a new instance per call, since each one wraps its own activity.
     */
    public static Action lambdaFactory$(CartListActivity cartListActivity) {
        return new CartListActivity$$Lambda$9(cartListActivity);
    }

    @Override
    public void run() throws Exception {
        CartListActivity._lambda$checkPincodeStatus$8(this.arg$1);
    }
}
