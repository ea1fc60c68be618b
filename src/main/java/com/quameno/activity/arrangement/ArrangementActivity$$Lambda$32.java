/*
 * Action whose run simply calls the static, argument-free
 * ArrangementActivity._lambda$deleteBouquetItems$31.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Action;

final class ArrangementActivity$$Lambda$32 implements Action {
    /**
     * Nothing is captured, so every factory call returns this one shared instance.
     */
    private static final ArrangementActivity$$Lambda$32 instance = new ArrangementActivity$$Lambda$32();

    private ArrangementActivity$$Lambda$32() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() throws Exception {
        ArrangementActivity._lambda$deleteBouquetItems$31();
    }
}
