/*
 * Action that, when run, calls PaymentActivity._lambda$getBasicData$2 with the activity bound at
 * construction, and keeps no other state.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$3 implements Action {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$3(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    /**
     * Each call builds a new Action for the given activity.
     */
    public static Action lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$3(paymentActivity);
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$getBasicData$2(this.activity);
    }
}
