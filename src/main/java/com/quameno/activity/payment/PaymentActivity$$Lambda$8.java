/*
 * Turns a RippleView's ripple-complete callback into a call on a static PaymentActivity method
 * used by onViewClicked.
 */
package com.quameno.activity.payment;

import com.andexert.library.RippleView;

final class PaymentActivity$$Lambda$8 implements RippleView.OnRippleCompleteListener {
    /**
     * The listener keeps this activity reachable for as long as the RippleView holds it.
     */
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$8(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    public static RippleView.OnRippleCompleteListener lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$8(paymentActivity);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Both the activity and the view whose ripple animation just finished are forwarded.
        PaymentActivity._lambda$onViewClicked$7(this.activity, rippleView);
    }
}
