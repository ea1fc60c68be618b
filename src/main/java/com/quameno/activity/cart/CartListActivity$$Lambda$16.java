/*
 * RxJava Consumer holding a CartListActivity and a boolean flag, both set at construction; accept
 * casts its argument to a Retrofit Response and passes all three to the static
 * CartListActivity._lambda$applyCouponCode$15.
 */
package com.quameno.activity.cart;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class CartListActivity$$Lambda$16 implements Consumer {
    private final CartListActivity arg$1;
    private final boolean arg$2;

    private CartListActivity$$Lambda$16(CartListActivity cartListActivity, boolean z) {
        this.arg$1 = cartListActivity;
        this.arg$2 = z;
    }

    public static Consumer lambdaFactory$(CartListActivity cartListActivity, boolean z) {
        return new CartListActivity$$Lambda$16(cartListActivity, z);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CartListActivity._lambda$applyCouponCode$15(this.arg$1, this.arg$2, (Response) obj);
    }
}
