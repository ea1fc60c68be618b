/*
 * Consumer that binds an activity and a RequestObject at construction, then passes both, plus each
 * emitted item cast to a Retrofit Response, to PaymentActivity._lambda$updateMyOrder$28.
 */
package com.quameno.activity.payment;

import com.quameno.model.RequestObject;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class PaymentActivity$$Lambda$35 implements Consumer {
    private final PaymentActivity activity;
    private final RequestObject requestObject;

    private PaymentActivity$$Lambda$35(PaymentActivity paymentActivity, RequestObject requestObject) {
        this.activity = paymentActivity;
        this.requestObject = requestObject;
    }

    /**
     * The request object is fixed per instance, so each different request needs its own consumer.
     */
    public static Consumer lambdaFactory$(PaymentActivity paymentActivity, RequestObject requestObject) {
        return new PaymentActivity$$Lambda$35(paymentActivity, requestObject);
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$updateMyOrder$28(this.activity, this.requestObject, (Response) obj);
    }
}
