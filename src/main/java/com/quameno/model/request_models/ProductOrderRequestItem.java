/*
 * Adds a product id to the shared order-line fields taken from the cart item.
 */
package com.quameno.model.request_models;

import com.quameno.model.CartItem;

public class ProductOrderRequestItem extends OrderItem {
    int productidfk;

    public ProductOrderRequestItem(CartItem cartItem, int orderidfk) {
        super(cartItem, orderidfk);
        this.productidfk = cartItem.getProductIdOfCartItem();
    }
}
