/*
 * Supplies a single shared, stateless Consumer that prints any Throwable it receives to standard
 * error.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

final class PaymentActivity$$Lambda$6 implements Consumer {
    /**
     * It holds no activity reference, so this one instance serves every caller of the factory.
     */
    private static final PaymentActivity$$Lambda$6 INSTANCE = new PaymentActivity$$Lambda$6();

    private PaymentActivity$$Lambda$6() {
    }

    public static Consumer lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
