/*
 * Consumer that binds an activity and an int when built, then casts each emitted value to a
 * retrofit Response and passes all three to ArrangementActivity._lambda$insertBouquetItems$5.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ArrangementActivity$$Lambda$6 implements Consumer {
    private final ArrangementActivity arg$1;
    private final int arg$2;

    private ArrangementActivity$$Lambda$6(ArrangementActivity activity, int i) {
        this.arg$1 = activity;
        this.arg$2 = i;
    }

    /**
     * A new consumer is built per call, so each one keeps the int it was given here for every
     * later emission.
     */
    public static Consumer lambdaFactory$(ArrangementActivity activity, int i) {
        return new ArrangementActivity$$Lambda$6(activity, i);
    }

    public void accept(Object obj) throws Exception {
        ArrangementActivity._lambda$insertBouquetItems$5(this.arg$1, this.arg$2, (Response) obj);
    }
}
