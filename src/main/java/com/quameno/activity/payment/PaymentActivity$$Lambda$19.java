/*
 * Stateless Action whose run calls the static PaymentActivity._lambda$placeOrder$16 with no
 * arguments.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$19 implements Action {
    private static final PaymentActivity$$Lambda$19 instance = new PaymentActivity$$Lambda$19();

    private PaymentActivity$$Lambda$19() {
    }

    /**
     * Returns the same shared instance each time.
     */
    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$placeOrder$16();
    }
}
