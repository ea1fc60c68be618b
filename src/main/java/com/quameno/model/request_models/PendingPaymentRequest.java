/*
 * Holds a pending amount and a cancel count, with or without a record id.
 */
package com.quameno.model.request_models;

public class PendingPaymentRequest {
    Integer id;
    Integer pending_amount;
    Integer cod_cancel_count;
    public PendingPaymentRequest(Integer id, Integer pending_amount, Integer cod_cancel_count) {
        this.id = id;
        this.pending_amount = pending_amount;
        this.cod_cancel_count = cod_cancel_count;
    }
    /**
     * With this constructor the Integer id stays null.
     */
    public PendingPaymentRequest(Integer pending_amount, Integer cod_cancel_count) {
        this.pending_amount = pending_amount;
        this.cod_cancel_count = cod_cancel_count;
    }
}
