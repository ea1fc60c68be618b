/*
 * Reacts to the outcome of a SessionController session fetch. On success it updates the order with
 * the RequestObject captured at construction; on failure it shows a snackbar with the went_wrong
 * string.
 */
package com.quameno.activity.payment;

import com.quameno.R;
import com.quameno.helper.SessionController;
import com.quameno.model.RequestObject;

class PaymentActivity$10 implements SessionController.OnSessionFetchedListener {
    final PaymentActivity this$0;
    /**
     * Captured when the listener is built, so the update that runs after the session arrives uses
     * that same request.
     */
    final RequestObject val$requestObject;

    PaymentActivity$10(PaymentActivity paymentActivity, RequestObject requestObject) {
        this.this$0 = paymentActivity;
        this.val$requestObject = requestObject;
    }

    @Override
    public void onSessionTaken() {
        this.this$0.updateMyOrder(this.val$requestObject);
    }

    @Override
    public void onSessionFaliure() {
        this.this$0.showSnack(this.this$0.getString(R.string.went_wrong), true);
    }
}
