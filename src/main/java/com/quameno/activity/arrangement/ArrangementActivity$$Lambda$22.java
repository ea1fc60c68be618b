/*
 * Error consumer that casts each received object to Throwable and hands only that to the static
 * ArrangementActivity._lambda$onUpdateBouquet$21, with no activity attached.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Consumer;

final class ArrangementActivity$$Lambda$22 implements Consumer {
    /**
     * Nothing is captured, so every factory call returns this one shared instance.
     */
    private static final ArrangementActivity$$Lambda$22 instance = new ArrangementActivity$$Lambda$22();

    private ArrangementActivity$$Lambda$22() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        ArrangementActivity._lambda$onUpdateBouquet$21((Throwable) obj);
    }
}
