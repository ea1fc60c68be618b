/*
 * RxJava Consumer holding a CartListActivity, a CartItems and a Runnable, all fixed at
 * construction; accept casts its argument to a Retrofit Response and hands all four to the static
 * CartListActivity._lambda$updateCartItems$9.
 */
package com.quameno.activity.cart;

import com.quameno.model.CartItems;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class CartListActivity$$Lambda$10 implements Consumer {
    private final CartListActivity arg$1;
    private final CartItems arg$2;
    private final Runnable arg$3;

    private CartListActivity$$Lambda$10(CartListActivity cartListActivity, CartItems cartItems, Runnable runnable) {
        this.arg$1 = cartListActivity;
        this.arg$2 = cartItems;
        this.arg$3 = runnable;
    }

    public static Consumer lambdaFactory$(CartListActivity cartListActivity, CartItems cartItems, Runnable runnable) {
        return new CartListActivity$$Lambda$10(cartListActivity, cartItems, runnable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The Runnable is passed through unchanged; whether and when it runs is up to the
        // receiving method.
        CartListActivity._lambda$updateCartItems$9(this.arg$1, this.arg$2, this.arg$3, (Response) obj);
    }
}
