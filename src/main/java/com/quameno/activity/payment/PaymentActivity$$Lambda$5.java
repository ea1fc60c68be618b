/*
 * Adapts an RxJava Consumer for PaymentActivity's checkVipUser flow. Each emitted value is cast to
 * a Retrofit Response and handed, along with the held activity, to a static PaymentActivity
 * method.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class PaymentActivity$$Lambda$5 implements Consumer {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$5(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    public static Consumer lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$5(paymentActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the stream ever emits something other than a
        // Response.
        PaymentActivity._lambda$checkVipUser$4(this.activity, (Response) obj);
    }
}
