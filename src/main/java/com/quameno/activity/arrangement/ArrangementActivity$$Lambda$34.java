/*
 * Click listener that passes each clicked view, together with the activity captured when the
 * listener was built, to the static ArrangementActivity._lambda$initViews$34.
 */
package com.quameno.activity.arrangement;

import android.view.View;

final class ArrangementActivity$$Lambda$34 implements View.OnClickListener {
    private final ArrangementActivity arg$1;

    private ArrangementActivity$$Lambda$34(ArrangementActivity activity) {
        this.arg$1 = activity;
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(ArrangementActivity activity) {
        return new ArrangementActivity$$Lambda$34(activity);
    }

    public void onClick(View view) {
        ArrangementActivity._lambda$initViews$34(this.arg$1, view);
    }
}
