/*
 * Stateless Consumer that casts each item to a Retrofit Response and passes it alone, with no
 * activity, to the static PaymentActivity._lambda$sendOrderSuccessMail$33.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class PaymentActivity$$Lambda$42 implements Consumer {
    private static final PaymentActivity$$Lambda$42 instance = new PaymentActivity$$Lambda$42();

    private PaymentActivity$$Lambda$42() {
    }

    /**
     * Returns the same shared instance on each call.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$sendOrderSuccessMail$33((Response) obj);
    }
}
