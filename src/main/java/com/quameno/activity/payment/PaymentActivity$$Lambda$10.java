/*
 * Implements the RippleView completion callback by forwarding the finished ripple view, together
 * with the activity bound at construction, to PaymentActivity._lambda$onViewClicked$9.
 */
package com.quameno.activity.payment;

import com.andexert.library.RippleView;

final class PaymentActivity$$Lambda$10 implements RippleView.OnRippleCompleteListener {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$10(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    /**
     * Each call makes a fresh listener holding the given activity.
     */
    public static RippleView.OnRippleCompleteListener lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$10(paymentActivity);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        PaymentActivity._lambda$onViewClicked$9(this.activity, rippleView);
    }
}
