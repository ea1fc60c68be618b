/*
 * Defers saving a bouquet until the session controller reports the session taken, then calls
 * onSaveBouquet; on session failure it shows the went_wrong snackbar and saves nothing.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$3 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;

    ArrangementActivity$3(ArrangementActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSessionTaken() {
        this$0.onSaveBouquet();
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
