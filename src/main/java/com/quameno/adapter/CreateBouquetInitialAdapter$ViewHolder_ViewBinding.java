/*
 * Binds the four view fields of CreateBouquetInitialAdapter.ViewHolder to the views of one row,
 * and clears them again. The constructor looks up each view by id under the source view and keeps
 * the holder as target. unbind sets every bound field and the target to null.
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

public class CreateBouquetInitialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateBouquetInitialAdapter.ViewHolder target;

  @UiThread
  public CreateBouquetInitialAdapter$ViewHolder_ViewBinding(CreateBouquetInitialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the field in its message, when the id is missing
    // from the row or the view has a different type.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlOutOfStock = Utils.findRequiredViewAsType(source, R.id.rlOutOfStock, "field 'rlOutOfStock'", RelativeLayout.class);
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBouquetInitialAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.rlOutOfStock = null;
    target.item_image = null;
    target.item_name = null;
  }
}
