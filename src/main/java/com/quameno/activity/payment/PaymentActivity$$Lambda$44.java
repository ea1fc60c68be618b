/*
 * Runnable that calls PaymentActivity._lambda$null$5 with the activity bound at construction; run
 * takes no input and returns nothing.
 */
package com.quameno.activity.payment;

final class PaymentActivity$$Lambda$44 implements Runnable {
    private final PaymentActivity activity;

    private PaymentActivity$$Lambda$44(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    /**
     * Each call builds a new Runnable holding the given activity.
     */
    public static Runnable lambdaFactory$(PaymentActivity paymentActivity) {
        return new PaymentActivity$$Lambda$44(paymentActivity);
    }

    @Override
    public void run() {
        PaymentActivity._lambda$null$5(this.activity);
    }
}
