/*
 * Consumer that casts each emitted item to a Retrofit Response and passes it, with the bound
 * activity, to PaymentActivity._lambda$addBouquetItems$17.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class PaymentActivity$$Lambda$20 implements Consumer {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$20(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    public static Consumer lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$20(paymentActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$addBouquetItems$17(this.activity, (Response) obj);
    }
}
