/*
 * Holds one order as shown in a schedule: numeric and display ids, a status string, an item count,
 * a date string, the order's items and an offline-payment flag. The constructor sets every field,
 * and plain setters can replace any of them later without checks or conversion.
 */
package com.quameno.model;

import java.util.ArrayList;

public class ModelScheduleOrder {
    private String orderDate="", orderStatus="";
    private boolean ispaymentMethodOffline;
    private int orderId,itemNumber;
    private  String detailedOrderId;
    private ArrayList<MyOrderItem> myOrderItems;

    /**
     * The parameter called name is stored as the order status and date as the order date, so
     * callers must pass the status text in that position.
     */
    public ModelScheduleOrder(int orderId,String detailedOrderId, String name, int itemNumber, String date, ArrayList<MyOrderItem> myOrderItems, boolean ispaymentMethodOffline) {
        this.orderId = orderId;
        this.detailedOrderId = detailedOrderId;
        this.orderStatus = name;
        this.itemNumber = itemNumber;
        this.orderDate = date;
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getMyOrderItems; itemNumber is stored apart and nothing here keeps it equal to the
        // list's size.
        this.myOrderItems=myOrderItems;
        this.ispaymentMethodOffline=ispaymentMethodOffline;
    }




    public int getOrderId() {
        return orderId;
    }

    public String getDetailedOrderId() {
        return detailedOrderId;
    }

    public void setIspaymentMethodOffline(boolean ispaymentMethodOffline) {
        this.ispaymentMethodOffline = ispaymentMethodOffline;
    }

    public boolean isIspaymentMethodOffline() {
        return ispaymentMethodOffline;
    }

    public void setDetailedOrderId(String detailedOrderId) {
        this.detailedOrderId = detailedOrderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public ArrayList<MyOrderItem> getMyOrderItems() {
        return myOrderItems;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setMyOrderItems(ArrayList<MyOrderItem> myOrderItems) {
        this.myOrderItems = myOrderItems;
    }
}
