/*
 * Waits for a SessionController session fetch, then posts wallet history on success or shows the
 * went_wrong snackbar on failure.
 */
package com.quameno.activity.payment;

import com.quameno.R;
import com.quameno.helper.SessionController;

class PaymentActivity$8 implements SessionController.OnSessionFetchedListener {
    final PaymentActivity this$0;

    PaymentActivity$8(PaymentActivity paymentActivity) {
        this.this$0 = paymentActivity;
    }

    @Override
    public void onSessionTaken() {
        this.this$0.postWalletHistory();
    }

    @Override
    public void onSessionFaliure() {
        this.this$0.showSnack(this.this$0.getString(R.string.went_wrong), true);
    }
}
