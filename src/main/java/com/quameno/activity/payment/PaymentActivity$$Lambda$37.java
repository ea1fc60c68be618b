/*
 * Stateless Action whose run calls the static PaymentActivity._lambda$updateMyOrder$29 with no
 * arguments.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$37 implements Action {
    private static final PaymentActivity$$Lambda$37 instance = new PaymentActivity$$Lambda$37();

    private PaymentActivity$$Lambda$37() {
    }

    /**
     * Returns the same shared instance each time.
     */
    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$updateMyOrder$29();
    }
}
