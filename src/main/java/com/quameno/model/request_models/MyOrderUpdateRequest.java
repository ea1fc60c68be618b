/*
 * Carries payment and status updates for an existing order id.
 */
package com.quameno.model.request_models;

public class MyOrderUpdateRequest {
    int orderid;
    String paymentmethod = "";
    String paymentstatus = "";
    String transactionid = "";
    String orderStatus = "";

    /**
     * The "" defaults are replaced by whatever is passed, so a null argument leaves that field
     * null.
     */
    public MyOrderUpdateRequest(int orderid, String paymentmethod, String paymentstatus, String transactionid, String orderStatus) {
        this.paymentmethod = paymentmethod;
        this.paymentstatus = paymentstatus;
        this.transactionid = transactionid;
        this.orderid = orderid;
        this.orderStatus = orderStatus;
    }

}
