/*
 * Stateless Consumer that casts its input to Throwable and passes it to the static
 * PaymentActivity._lambda$addProductItems$11.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

final class PaymentActivity$$Lambda$12 implements Consumer {
    private static final PaymentActivity$$Lambda$12 instance = new PaymentActivity$$Lambda$12();

    private PaymentActivity$$Lambda$12() {
    }

    /**
     * Returns the one shared instance on every call, since nothing is captured.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$addProductItems$11((Throwable) obj);
    }
}
