/*
 * Wraps a PaymentActivity as an RxJava Action whose run forwards to a static PaymentActivity
 * method used by the checkVipUser flow.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$7 implements Action {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$7(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    public static Action lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$7(paymentActivity);
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$checkVipUser$6(this.activity);
    }
}
