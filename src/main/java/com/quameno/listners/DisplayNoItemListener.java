/*
 * Single-method callback interface whose implementer is notified, with no arguments, to show an
 * item.
 */
package com.quameno.listners;

public interface DisplayNoItemListener {

    public void onShowItem();
}
