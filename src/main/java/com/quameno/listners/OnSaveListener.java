/*
 * Single-method callback interface whose implementer is notified, with no arguments, when a save
 * happens.
 */
package com.quameno.listners;

public interface OnSaveListener {
    public void onSave();

}
