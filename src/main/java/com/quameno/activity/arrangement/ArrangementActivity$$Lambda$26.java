/*
 * Action whose run simply calls the static, argument-free
 * ArrangementActivity._lambda$updateBouquetItems$25.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Action;

final class ArrangementActivity$$Lambda$26 implements Action {
    /**
     * Nothing is captured, so every factory call returns this one shared instance.
     */
    private static final ArrangementActivity$$Lambda$26 instance = new ArrangementActivity$$Lambda$26();

    private ArrangementActivity$$Lambda$26() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() throws Exception {
        ArrangementActivity._lambda$updateBouquetItems$25();
    }
}
