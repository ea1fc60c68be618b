/*
 * Error consumer that casts each received object to Throwable and hands it, with the captured
 * activity, to ArrangementActivity._lambda$updatePathToDB$12.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Consumer;

final class ArrangementActivity$$Lambda$13 implements Consumer {
    private final ArrangementActivity arg$1;

    private ArrangementActivity$$Lambda$13(ArrangementActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(ArrangementActivity activity) {
        return new ArrangementActivity$$Lambda$13(activity);
    }

    /**
     * A value that is not a Throwable fails the cast with ClassCastException before the handler
     * runs.
     */
    public void accept(Object obj) throws Exception {
        ArrangementActivity._lambda$updatePathToDB$12(this.arg$1, (Throwable) obj);
    }
}
