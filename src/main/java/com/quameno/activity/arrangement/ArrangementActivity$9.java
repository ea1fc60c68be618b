/*
 * Runs onUpdateBouquet only after the session controller reports the session taken, so the bouquet
 * update waits for the session; a failure shows the went_wrong snackbar instead.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$9 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;

    ArrangementActivity$9(ArrangementActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSessionTaken() {
        this$0.onUpdateBouquet();
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
