/*
 * Once the session controller reports the session taken, inserts the edit items for the bouquet id
 * captured at construction; on session failure it shows the went_wrong snackbar instead.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$11 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;
    final int val$bouquetId;

    ArrangementActivity$11(ArrangementActivity this$0, int i) {
        this.this$0 = this$0;
        val$bouquetId = i;
    }

    @Override
    public void onSessionTaken() {
        this$0.insertBouquetEditItems(val$bouquetId);
    }

    @Override
    public void onSessionFaliure() {
        this$0.showSnack(this$0.getString(R.string.went_wrong), true);
    }
}
