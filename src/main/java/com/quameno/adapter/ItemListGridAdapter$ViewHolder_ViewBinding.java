/*
 * Fills an ItemListGridAdapter.ViewHolder's five view fields from its inflated row, and empties
 * them again on unbind. The constructor keeps the holder in target and then looks up each id in
 * the source view. Unbind may run once; after it, the binding holds no reference to the holder.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

/**
 * Binds one grid cell's image, selection tick, name, price and out-of-stock label.
 */
public class ItemListGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemListGridAdapter.ViewHolder target;

  @UiThread
  public ItemListGridAdapter$ViewHolder_ViewBinding(ItemListGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or the view is not of the
    // asked type, and the quoted field name goes into that error message.
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_selected = Utils.findRequiredViewAsType(source, R.id.item_selected, "field 'item_selected'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'item_price'", TextView.class);
    target.item_out_of_stock = Utils.findRequiredViewAsType(source, R.id.item_out_of_stock, "field 'item_out_of_stock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemListGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of nulling an already
    // released holder.
    this.target = null;

    target.item_image = null;
    target.item_selected = null;
    target.item_name = null;
    target.item_price = null;
    target.item_out_of_stock = null;
  }
}
