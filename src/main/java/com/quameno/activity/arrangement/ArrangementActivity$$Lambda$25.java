/*
 * Error consumer that casts each received object to Throwable and hands only that to the static
 * ArrangementActivity._lambda$updateBouquetItems$24.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Consumer;

final class ArrangementActivity$$Lambda$25 implements Consumer {
    /**
     * Nothing is captured, so every factory call returns this one shared instance.
     */
    private static final ArrangementActivity$$Lambda$25 instance = new ArrangementActivity$$Lambda$25();

    private ArrangementActivity$$Lambda$25() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        ArrangementActivity._lambda$updateBouquetItems$24((Throwable) obj);
    }
}
