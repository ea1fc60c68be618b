/*
 * Consumer that casts each emitted item to a Retrofit Response and hands it, along with the bound
 * activity, to PaymentActivity._lambda$addProductItems$10.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class PaymentActivity$$Lambda$11 implements Consumer {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$11(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    public static Consumer lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$11(paymentActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$addProductItems$10(this.activity, (Response) obj);
    }
}
