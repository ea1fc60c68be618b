/*
 * Session listener that keeps an activity and a bouquet id, and once a session is obtained asks
 * that activity to update the items of that bouquet.
 */
package com.quameno.activity.arrangement;

import com.quameno.R;
import com.quameno.helper.SessionController;

class ArrangementActivity$10 implements SessionController.OnSessionFetchedListener {
    final ArrangementActivity this$0;
    final int val$bouquetid;

    ArrangementActivity$10(ArrangementActivity arrangementActivity, int i) {
        this.this$0 = arrangementActivity;
        this.val$bouquetid = i;
    }

    /**
     * The id stored at construction is the one used, so one listener always targets the same
     * bouquet.
     */
    public void onSessionTaken() {
        this.this$0.updateBouquetItems(this.val$bouquetid);
    }

    /**
     * On failure no update is attempted; only a snack with the went_wrong string is shown.
     */
    public void onSessionFaliure() {
        this.this$0.showSnack(this.this$0.getString(R.string.went_wrong), true);
    }
}
