/*
 * Action whose run simply calls the static, argument-free
 * ArrangementActivity._lambda$onUpdateBouquet$22.
 */
package com.quameno.activity.arrangement;

import io.reactivex.functions.Action;

final class ArrangementActivity$$Lambda$23 implements Action {
    /**
     * Nothing is captured, so every factory call returns this one shared instance.
     */
    private static final ArrangementActivity$$Lambda$23 instance = new ArrangementActivity$$Lambda$23();

    private ArrangementActivity$$Lambda$23() {
    }

    public static Action lambdaFactory$() {
        return instance;
    }

    public void run() throws Exception {
        ArrangementActivity._lambda$onUpdateBouquet$22();
    }
}
