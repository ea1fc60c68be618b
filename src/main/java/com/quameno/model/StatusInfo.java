/*
 * Carries an order id with its status and cancellation date, set once at construction.
 */
package com.quameno.model;

public class StatusInfo {
    int orderid;
    String orderstatus;
    String cancelleddate;

    public StatusInfo(int orderid, String orderstatus, String cancelleddate){
        this.orderid = orderid;
        this.orderstatus = orderstatus;
        this.cancelleddate = cancelleddate;

    }


}
