/*
 * Runs bouquet item deletion on the activity only after the session controller reports success; a
 * session failure instead shows the went_wrong message in a snackbar and deletes nothing.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$13 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;

    ArrangementActivity$13(ArrangementActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSessionTaken() {
        this$0.deleteBouquetItems();
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
