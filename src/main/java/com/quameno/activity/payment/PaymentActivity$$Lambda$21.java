/*
 * Stateless Consumer that casts its input to Throwable and passes it to the static
 * PaymentActivity._lambda$addBouquetItems$18.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

final class PaymentActivity$$Lambda$21 implements Consumer {
    private static final PaymentActivity$$Lambda$21 instance = new PaymentActivity$$Lambda$21();

    private PaymentActivity$$Lambda$21() {
    }

    /**
     * Returns the one shared instance on every call, since nothing is captured.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        PaymentActivity._lambda$addBouquetItems$18((Throwable) obj);
    }
}
