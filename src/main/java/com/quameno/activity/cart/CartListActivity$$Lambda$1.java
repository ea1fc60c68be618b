/*
 * Adapts a CartListActivity and an AddressItem, both fixed at construction, into an RxJava
 * Consumer: each Retrofit Response passed to accept is forwarded with them to the static
 * CartListActivity._lambda$checkPincodeAvailability$0.
 */
package com.quameno.activity.cart;

import com.quameno.model.AddressItem;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class CartListActivity$$Lambda$1 implements Consumer {
    private final CartListActivity arg$1;
    private final AddressItem arg$2;

    private CartListActivity$$Lambda$1(CartListActivity cartListActivity, AddressItem addressItem) {
        this.arg$1 = cartListActivity;
        this.arg$2 = addressItem;
    }

    /**
     * Returns a new instance per call, so each subscription keeps its own address.
     */
    public static Consumer lambdaFactory$(CartListActivity cartListActivity, AddressItem addressItem) {
        return new CartListActivity$$Lambda$1(cartListActivity, addressItem);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CartListActivity._lambda$checkPincodeAvailability$0(this.arg$1, this.arg$2, (Response) obj);
    }
}
