/*
 * RxJava Consumer holding a CartListActivity and a Runnable; accept casts its argument to a
 * Retrofit Response and passes all three to the static
 * CartListActivity._lambda$checkPincodeStatus$6.
 */
package com.quameno.activity.cart;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class CartListActivity$$Lambda$7 implements Consumer {
    private final CartListActivity arg$1;
    private final Runnable arg$2;

    private CartListActivity$$Lambda$7(CartListActivity cartListActivity, Runnable runnable) {
        this.arg$1 = cartListActivity;
        this.arg$2 = runnable;
    }

    /**
     * A fresh instance per call keeps each activity and Runnable pair separate.
     */
    public static Consumer lambdaFactory$(CartListActivity cartListActivity, Runnable runnable) {
        return new CartListActivity$$Lambda$7(cartListActivity, runnable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CartListActivity._lambda$checkPincodeStatus$6(this.arg$1, this.arg$2, (Response) obj);
    }
}
