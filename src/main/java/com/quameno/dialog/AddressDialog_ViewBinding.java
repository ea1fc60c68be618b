/*
 * Finds the dialog's RecyclerView and close ImageView in an inflated view and stores them in its
 * fields; findRequiredViewAsType fails if an id is missing or of the wrong type.
 */
package com.quameno.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  @UiThread
  public AddressDialog_ViewBinding(AddressDialog target, View source) {
    this.target = target;

    target.dialog_address_list = Utils.findRequiredViewAsType(source, R.id.dialog_address_list, "field 'dialog_address_list'", RecyclerView.class);
    target.imgvw_cross = Utils.findRequiredViewAsType(source, R.id.imgvw_cross, "field 'imgvw_cross'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind single-use: a second call throws IllegalStateException.
    this.target = null;

    target.dialog_address_list = null;
    target.imgvw_cross = null;
  }
}
