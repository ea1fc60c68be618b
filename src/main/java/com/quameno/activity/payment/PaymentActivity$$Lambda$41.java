/*
 * Stateless Action whose run calls the static PaymentActivity._lambda$checkForPendingPayment$32
 * with no arguments.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$41 implements Action {
    private static final PaymentActivity$$Lambda$41 instance = new PaymentActivity$$Lambda$41();

    private PaymentActivity$$Lambda$41() {
    }

    /**
     * Every call returns the same shared instance because nothing is captured.
     */
    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$checkForPendingPayment$32();
    }
}
