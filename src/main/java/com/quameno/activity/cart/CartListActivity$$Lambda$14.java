/*
 * Stateless RxJava Consumer for error paths: accept casts its argument to Throwable and prints the
 * stack trace.
 */
package com.quameno.activity.cart;

import io.reactivex.functions.Consumer;

final class CartListActivity$$Lambda$14 implements Consumer {
    /**
     * One shared instance serves every lambdaFactory$ call.
     */
    private static final CartListActivity$$Lambda$14 instance = new CartListActivity$$Lambda$14();

    private CartListActivity$$Lambda$14() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
