/*
 * An ArrayList of cart lines that can filter itself by line type and sum the prices of the lines
 * not marked out of stock.
 */
package com.quameno.model;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class CartItems extends ArrayList<CartItem> {

	public CartItems(@NonNull Collection<? extends CartItem> c) {
		super(c);
	}

	public CartItems() {
	}

	/**
	 * Returns a new list with the matching lines in their original order; the line objects are
	 * shared with this list.
	 */
	public CartItems getList(CartItem.Type type) {
		CartItems results = new CartItems();

		for (int i = 0; i < this.size(); i++) {
			CartItem cartItem = this.get(i);
			if (cartItem.getType() == type) {
				results.add(cartItem);
			}
		}

		return results;
	}

	/**
	 * Out-of-stock lines add nothing, and an empty list gives 0.
	 */
	@SuppressWarnings("Convert2streamapi")
	public int getTotalPrice() {
		int totalPrice = 0;

		for (int i = 0; i < this.size(); i++) {
			if (!this.get(i).isOutOfStock()) {
				totalPrice += this.get(i).getPrice();
			}
		}

		return totalPrice;
	}
}
