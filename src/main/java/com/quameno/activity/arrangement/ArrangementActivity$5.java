/*
 * Keeps the creation id from construction and sends that creation's image to the server only after
 * the session controller reports the session taken; on failure it shows the went_wrong snackbar
 * instead.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$5 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;
    final int val$creationId;

    ArrangementActivity$5(ArrangementActivity this$0, int i) {
        this.this$0 = this$0;
        val$creationId = i;
    }

    @Override
    public void onSessionTaken() {
        this$0.sendCreationImageToServer(val$creationId);
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
