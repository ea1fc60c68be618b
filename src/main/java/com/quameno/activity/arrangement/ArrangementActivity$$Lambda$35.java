/*
 * Ripple completion listener that, once a RippleView finishes its ripple, passes that view and the
 * activity captured when built to the static ArrangementActivity._lambda$null$32.
 */
package com.quameno.activity.arrangement;

import com.andexert.library.RippleView;

final class ArrangementActivity$$Lambda$35 implements RippleView.OnRippleCompleteListener {
    private final ArrangementActivity arg$1;

    private ArrangementActivity$$Lambda$35(ArrangementActivity activity) {
        this.arg$1 = activity;
    }

    public static RippleView.OnRippleCompleteListener lambdaFactory$(ArrangementActivity activity) {
        return new ArrangementActivity$$Lambda$35(activity);
    }

    /**
     * The handler receives the RippleView that completed.
     */
    public void onComplete(RippleView view) {
        ArrangementActivity._lambda$null$32(this.arg$1, view);
    }
}
