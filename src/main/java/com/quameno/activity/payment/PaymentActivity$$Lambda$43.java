/*
 * Stateless Action whose run calls the static PaymentActivity._lambda$sendOrderSuccessMail$34 with
 * no arguments.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$43 implements Action {
    private static final PaymentActivity$$Lambda$43 instance = new PaymentActivity$$Lambda$43();

    private PaymentActivity$$Lambda$43() {
    }

    /**
     * Every call returns the same shared instance because nothing is captured.
     */
    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$sendOrderSuccessMail$34();
    }
}
