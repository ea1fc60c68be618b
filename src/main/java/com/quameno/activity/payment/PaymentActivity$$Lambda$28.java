/*
 * Stateless Action whose run calls the static PaymentActivity._lambda$updateCredit$23 with no
 * arguments.
 */
package com.quameno.activity.payment;

import io.reactivex.functions.Action;

final class PaymentActivity$$Lambda$28 implements Action {
    private static final PaymentActivity$$Lambda$28 instance = new PaymentActivity$$Lambda$28();

    private PaymentActivity$$Lambda$28() {
    }

    /**
     * Returns the same shared instance each time.
     */
    public static Action lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() throws Exception {
        PaymentActivity._lambda$updateCredit$23();
    }
}
