/*
 * Single-method callback interface whose implementer is notified, with no arguments, when an item
 * is tapped.
 */
package com.quameno.listners;

public interface ItemClickListeners {

    public void onitemTapped();
}
