/*
 * Starts the GIF file upload on the activity only once the session is reported taken; on session
 * failure the upload is skipped and the went_wrong snackbar appears.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$7 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;

    ArrangementActivity$7(ArrangementActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSessionTaken() {
        this$0.uploadGifFile();
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
