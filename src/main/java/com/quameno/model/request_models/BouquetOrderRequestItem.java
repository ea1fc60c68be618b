/*
 * Extends the shared order-line fields with a bouquet id and a product id taken from the cart
 * item.
 */
package com.quameno.model.request_models;

import com.quameno.model.CartItem;

public class BouquetOrderRequestItem extends OrderItem {
    Integer productidfk;
    Integer bouquetidfk;

    /**
     * The super call fills the shared fields first, and the two ids are read from the same cart
     * item afterwards.
     */
    public BouquetOrderRequestItem(CartItem cartItem, int orderidfk) {
        super(cartItem, orderidfk);
        bouquetidfk = cartItem.getBouquetItem().getBouquetid();
        productidfk = cartItem.getProductIdOfCartItem();
    }
}
