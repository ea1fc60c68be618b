/*
 * Builds order totals from a Cart along with the payment method and status. It generates an order
 * reference and stores it in the static Constant.detailedOrderId, so each new request replaces the
 * one before.
 */
package com.quameno.model.request_models;

import com.quameno.model.Cart;
import com.quameno.utill.Constant;

public class MyOrderRequest {
    /**
     * Field initializers run before the constructor body, so the id exists there already; with
     * 5234567890123 ms the remainder is 67890123, giving "OD67890123".
     */
    String detailedorderid = String.valueOf("OD"+System.currentTimeMillis()%100000000);
    double totalamount;
    double discountamount;
    double percentdiscount;
    String orderstatusdesc = "";
    String paymentmethod = "";
    String paymentstatus = "";
    String transactionid = "";
    String cancelleddate = "";

    public MyOrderRequest(Cart cart, String paymentmethod, String paymentstatus) {
        this.totalamount = cart.getGrandTotalPrice();
        this.discountamount = cart.getDiscount();
        this.percentdiscount = cart.getDiscountInpercent();
        this.paymentmethod = paymentmethod;
        this.paymentstatus = paymentstatus;
        this.transactionid = transactionid;
        this.detailedorderid = detailedorderid;
        // Shared static state: later code reading Constant.detailedOrderId sees the most recently
        // built request's id.
        Constant.detailedOrderId = this.detailedorderid;
    }

}
