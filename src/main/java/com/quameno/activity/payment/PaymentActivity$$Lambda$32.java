/*
 * Consumer that binds an activity, a string and a RequestObject up front. It then forwards each
 * emitted item, cast to a Retrofit Response, together with those three values to
 * PaymentActivity._lambda$completePayment$26.
 */
package com.quameno.activity.payment;

import com.quameno.model.RequestObject;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class PaymentActivity$$Lambda$32 implements Consumer {
    private final PaymentActivity activity;
    private final String text;
    private final RequestObject requestObject;

    private PaymentActivity$$Lambda$32(PaymentActivity paymentActivity, String text, RequestObject requestObject) {
        this.activity = paymentActivity;
        this.text = text;
        this.requestObject = requestObject;
    }

    /**
     * The string and request object are fixed for the life of an instance, so a differing pair
     * needs a new consumer from this factory.
     */
    public static Consumer lambdaFactory$(PaymentActivity paymentActivity, String text, RequestObject requestObject) {
        return new PaymentActivity$$Lambda$32(paymentActivity, text, requestObject);
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$completePayment$26(this.activity, this.text, this.requestObject, (Response) obj);
    }
}
