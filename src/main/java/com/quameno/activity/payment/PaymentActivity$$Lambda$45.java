/*
 * Runnable that calls PaymentActivity._lambda$null$1 with the activity bound at construction; run
 * takes no input and returns nothing.
 */
package com.quameno.activity.payment;

final class PaymentActivity$$Lambda$45 implements Runnable {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$45(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    /**
     * Each call builds a new Runnable holding the given activity.
     */
    public static Runnable lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$45(paymentActivity);
    }

    @Override
    public void run() {
        PaymentActivity._lambda$null$1(this.activity);
    }
}
