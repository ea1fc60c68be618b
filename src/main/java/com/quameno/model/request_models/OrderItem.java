/*
 * Turns a CartItem into order-line fields: a type label, price, service charge, delivery date,
 * note, address id, quantity, the order id and a midnight flag. Subclasses call this constructor
 * first and then add their own ids.
 */
package com.quameno.model.request_models;

import com.quameno.helper.DateHelper;
import com.quameno.model.CartItem;

public class OrderItem {
    String type;
    double itemprice;
    double servicecharge;
    String deliverydate;
    String note;
    int deliveryaddressidfk;
    int orderidfk;
    int quantity;
    boolean midnight_delivery;

    public OrderItem(CartItem cartItem, int orderid) {
        // Any type other than PRODUCT is labelled "bouquet".
        if (cartItem.getType() == CartItem.Type.PRODUCT) {
            this.type = "product";
        } else {
            this.type = "bouquet";
        }
        this.itemprice = cartItem.getPrice();
        // intValue drops the fraction before the midnight charge is added, so a charge of 49.9
        // with a midnight charge of 100 gives 149.
        this.servicecharge = cartItem.getServiceCharge().intValue() + (cartItem.isMidnightDelivery() ? cartItem.getMidnightDeliveryCharge() : 0);
        DateHelper dateHelper = new DateHelper();
        // The date gets " 00:00:00" appended before parsing, and the toString form of the parsed
        // result is stored, not the input text.
        this.deliverydate = dateHelper.parseDate1(cartItem.getDeliveryDate() + " 00:00:00").toString();
        this.note = cartItem.getNote();
        this.deliveryaddressidfk = cartItem.getDeliveryAddress().getAddressid();
        this.quantity = cartItem.getQuantity();
        this.orderidfk = orderid;
        this.midnight_delivery = cartItem.isMidnightDelivery();
    }

}
