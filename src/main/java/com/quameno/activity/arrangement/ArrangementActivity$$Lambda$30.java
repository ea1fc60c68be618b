/*
 * Consumer that casts each emitted value to a retrofit Response and forwards it, with the activity
 * captured when built, to ArrangementActivity._lambda$deleteBouquetItems$29.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ArrangementActivity$$Lambda$30 implements Consumer {
    private final ArrangementActivity arg$1;

    private ArrangementActivity$$Lambda$30(ArrangementActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(ArrangementActivity activity) {
        return new ArrangementActivity$$Lambda$30(activity);
    }

    /**
     * A value that is not a Response fails the cast with ClassCastException before the handler
     * runs.
     */
    public void accept(Object obj) throws Exception {
        ArrangementActivity._lambda$deleteBouquetItems$29(this.arg$1, (Response) obj);
    }
}
