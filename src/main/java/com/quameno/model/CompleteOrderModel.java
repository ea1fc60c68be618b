/*
 * Serializable pairing of a cart's lines with an address, both set in the constructor and
 * replaceable through setters.
 */
package com.quameno.model;

import java.io.Serializable;

public class CompleteOrderModel implements Serializable {
  /**
   * Held by reference, so later changes to the passed list show through getCartItems.
   */
  CartItems cartItems;
  AddressItem addressItem;

  public CompleteOrderModel(CartItems cartItems, AddressItem addressItem) {
    this.cartItems = cartItems;
    this.addressItem = addressItem;
  }

  public CartItems getCartItems() {
    return cartItems;
  }

  public void setCartItems(CartItems cartItems) {
    this.cartItems = cartItems;
  }

  public AddressItem getAddressItem() {
    return addressItem;
  }

  public void setAddressItem(AddressItem addressItem) {
    this.addressItem = addressItem;
  }
}
