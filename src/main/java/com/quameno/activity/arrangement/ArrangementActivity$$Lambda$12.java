/*
 * Consumer that binds an activity, an int and a String when built, then casts each emitted value
 * to a retrofit Response and passes all four to ArrangementActivity._lambda$updatePathToDB$11.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

final class ArrangementActivity$$Lambda$12 implements Consumer {
    private final ArrangementActivity arg$1;
    private final int arg$2;
    private final String arg$3;

    private ArrangementActivity$$Lambda$12(ArrangementActivity arrangementActivity, int i, String str) {
        this.arg$1 = arrangementActivity;
        this.arg$2 = i;
        this.arg$3 = str;
    }

    /**
     * The int and String reach the handler in the same order they are given here, so swapping them
     * at the call site changes what the handler receives.
     */
    public static Consumer lambdaFactory$(ArrangementActivity arrangementActivity, int i, String str) {
        return new ArrangementActivity$$Lambda$12(arrangementActivity, i, str);
    }

    public void accept(Object obj) throws Exception {
        ArrangementActivity._lambda$updatePathToDB$11(this.arg$1, this.arg$2, this.arg$3, (Response) obj);
    }
}
