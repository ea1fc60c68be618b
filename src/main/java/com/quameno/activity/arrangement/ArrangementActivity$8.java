/*
 * Carries a creation id and GIF path, fixed at construction, into updateGifPathToDB once the
 * session controller reports the session taken; if the session fails, the went_wrong snackbar is
 * shown and nothing is updated.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$8 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;
    final int val$creationId;
    final String val$gifPath;

    ArrangementActivity$8(ArrangementActivity this$0, int i, String str) {
        this.this$0 = this$0;
        val$creationId = i;
        val$gifPath = str;
    }

    @Override
    public void onSessionTaken() {
        this$0.updateGifPathToDB(val$creationId, val$gifPath);
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
