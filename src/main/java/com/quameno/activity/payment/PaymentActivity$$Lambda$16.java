/*
 * Stateless Action whose run calls the static PaymentActivity._lambda$placeOrderViaBBCredit$14
 * with no arguments.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$16 implements Action {
    private static final PaymentActivity$$Lambda$16 instance = new PaymentActivity$$Lambda$16();

    private PaymentActivity$$Lambda$16() {
    }

    /**
     * Every call returns the same shared instance because nothing is captured.
     */
    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$placeOrderViaBBCredit$14();
    }
}
