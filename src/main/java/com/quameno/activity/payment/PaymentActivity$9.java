/*
 * Waits for a SessionController session fetch, then completes the payment for the captured
 * transaction id on success or shows the went_wrong snackbar on failure.
 */
package com.quameno.activity.payment;

import com.quameno.R;
import com.quameno.helper.SessionController;

class PaymentActivity$9 implements SessionController.OnSessionFetchedListener {
    final PaymentActivity this$0;
    /**
     * Captured at construction, so the completePayment call that runs later uses the id known when
     * the fetch started.
     */
    final String val$transaction_id;

    PaymentActivity$9(PaymentActivity paymentActivity, String str) {
        this.this$0 = paymentActivity;
        this.val$transaction_id = str;
    }

    @Override
    public void onSessionTaken() {
        this.this$0.completePayment(this.val$transaction_id);
    }

    @Override
    public void onSessionFaliure() {
        this.this$0.showSnack(this.this$0.getString(R.string.went_wrong), true);
    }
}
