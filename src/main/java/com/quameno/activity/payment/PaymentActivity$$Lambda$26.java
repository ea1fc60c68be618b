/*
 * Consumer that casts each emitted item to a Retrofit Response and passes it, with the bound
 * activity, to PaymentActivity._lambda$updateCredit$22.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class PaymentActivity$$Lambda$26 implements Consumer {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$26(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    public static Consumer lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$26(paymentActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$updateCredit$22(this.activity, (Response) obj);
    }
}
