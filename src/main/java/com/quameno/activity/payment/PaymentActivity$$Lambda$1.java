/*
 * Turns a click on an Android view into a call to PaymentActivity._lambda$onCreate$0, passing the
 * activity bound at construction and the clicked view.
 */
package com.quameno.activity.payment;

import android.view.View;

final class PaymentActivity$$Lambda$1 implements View.OnClickListener {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$1(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    /**
     * Each call builds a new listener that holds the given activity.
     */
    public static View.OnClickListener lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$1(paymentActivity);
    }

    @Override
    public void onClick(View view) {
        PaymentActivity._lambda$onCreate$0(this.activity, view);
    }
}
