/*
 * Holds a single order id string, set by the constructor, with no accessors.
 */
package com.quameno.model;

public class BodyOrderId {
    String orderid;
    public BodyOrderId( String orderid) {
        this.orderid=orderid;
    }
}
