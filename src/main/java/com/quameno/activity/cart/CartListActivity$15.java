/*
 * Session-fetch listener tied to one CartListActivity: once a session is taken it calls
 * callUserAddressData, and on failure it shows the went_wrong string through showSnack with the
 * flag set to true.
 */
package com.quameno.activity.cart;

import com.quameno.R;
import com.quameno.helper.SessionController;

class CartListActivity$15 implements SessionController.OnSessionFetchedListener {
    final CartListActivity this$0;

    CartListActivity$15(CartListActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSessionTaken() {
        this.this$0.callUserAddressData();
    }

    @Override
    public void onSessionFaliure() {
        this.this$0.showSnack(this.this$0.getString(R.string.went_wrong), true);
    }
}
