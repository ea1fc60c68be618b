/*
 * RxJava Consumer bound to one CartListActivity; accept casts its argument to a Retrofit Response
 * and passes it with the activity to the static CartListActivity._lambda$callUserAddressData$3.
 */
package com.quameno.activity.cart;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class CartListActivity$$Lambda$4 implements Consumer {
    private final CartListActivity arg$1;

    private CartListActivity$$Lambda$4(CartListActivity cartListActivity) {
        this.arg$1 = cartListActivity;
    }

    /**
     * Builds a new instance per call, one for each activity passed in.
     */
    public static Consumer lambdaFactory$(CartListActivity cartListActivity) {
        return new CartListActivity$$Lambda$4(cartListActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CartListActivity._lambda$callUserAddressData$3(this.arg$1, (Response) obj);
    }
}
