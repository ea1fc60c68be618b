/*
 * Captures a creation id and path so that, after the session controller reports success,
 * updatePathToDB receives both unchanged; the pair is fixed at construction, and a session failure
 * shows the went_wrong snackbar without updating.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$6 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;
    final int val$creationId;
    final String val$creationPath;

    ArrangementActivity$6(ArrangementActivity this$0, int i, String str) {
        this.this$0 = this$0;
        val$creationId = i;
        val$creationPath = str;
    }

    @Override
    public void onSessionTaken() {
        this$0.updatePathToDB(val$creationId, val$creationPath);
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
