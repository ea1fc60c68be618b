/*
 * Binds the four views of a bouquet product row holder (main layout, out-of-stock layout, image
 * and name) by resource id when constructed, and nulls them on unbind(). A second unbind() throws
 * because target is already cleared, so each binding is released only once.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class CreateBouquetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateBouquetAdapter.ViewHolder target;

  @UiThread
  public CreateBouquetAdapter$ViewHolder_ViewBinding(CreateBouquetAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain all four ids or binding fails.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlOutOfStock = Utils.findRequiredViewAsType(source, R.id.rlOutOfStock, "field 'rlOutOfStock'", RelativeLayout.class);
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBouquetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.rlOutOfStock = null;
    target.item_image = null;
    target.item_name = null;
  }
}
