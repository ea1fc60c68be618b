/*
 * Error consumer that casts each received object to Throwable and hands it, with the captured
 * activity, to ArrangementActivity._lambda$updateGifPathToDB$18.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Consumer;

final class ArrangementActivity$$Lambda$19 implements Consumer {
    private final ArrangementActivity arg$1;

    private ArrangementActivity$$Lambda$19(ArrangementActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(ArrangementActivity activity) {
        return new ArrangementActivity$$Lambda$19(activity);
    }

    /**
     * A value that is not a Throwable fails the cast with ClassCastException before the handler
     * runs.
     */
    public void accept(Object obj) throws Exception {
        ArrangementActivity._lambda$updateGifPathToDB$18(this.arg$1, (Throwable) obj);
    }
}
