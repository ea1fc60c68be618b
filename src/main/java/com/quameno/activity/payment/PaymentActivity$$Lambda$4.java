/*
 * Implements CompoundButton's checked-change listener by passing the bound activity, the toggled
 * button and its new checked state to PaymentActivity._lambda$initCheckbox$3.
 */
package com.quameno.activity.payment;

import android.widget.CompoundButton;

final class PaymentActivity$$Lambda$4 implements CompoundButton.OnCheckedChangeListener {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$4(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    /**
     * Each call makes a new listener tied to the given activity, which it keeps referenced while
     * the listener lives.
     */
    public static CompoundButton.OnCheckedChangeListener lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$4(paymentActivity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PaymentActivity._lambda$initCheckbox$3(this.activity, compoundButton, isChecked);
    }
}
