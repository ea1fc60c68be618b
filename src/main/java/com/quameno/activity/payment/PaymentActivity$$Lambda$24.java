/*
 * Stateless Consumer that casts its input to Throwable and prints that throwable's stack trace,
 * doing nothing else.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Consumer;

final class PaymentActivity$$Lambda$24 implements Consumer {
    private static final PaymentActivity$$Lambda$24 instance = new PaymentActivity$$Lambda$24();

    private PaymentActivity$$Lambda$24() {
    }

    /**
     * Returns one shared instance for every call.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
