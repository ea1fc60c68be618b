/*
 * Holds the bouquet id given at construction and, once the session is taken, inserts that
 * bouquet's items; a session failure shows the went_wrong snackbar and skips the insert.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$4 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;
    final int val$bouquetId;

    ArrangementActivity$4(ArrangementActivity this$0, int i) {
        this.this$0 = this$0;
        val$bouquetId = i;
    }

    @Override
    public void onSessionTaken() {
        this$0.insertBouquetItems(val$bouquetId);
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
