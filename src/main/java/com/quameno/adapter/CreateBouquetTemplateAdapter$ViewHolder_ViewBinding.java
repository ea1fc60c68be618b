/*
 * Binds the image, name and clear-row views of CreateBouquetTemplateAdapter.ViewHolder to one
 * row's layout, and clears them again. The constructor finds each view by id under the source view
 * and keeps the holder as target. unbind sets all three fields and the target to null.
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

public class CreateBouquetTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateBouquetTemplateAdapter.ViewHolder target;

  @UiThread
  public CreateBouquetTemplateAdapter$ViewHolder_ViewBinding(CreateBouquetTemplateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different type makes this throw, with the field named in the
    // message.
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateBouquetTemplateAdapter.ViewHolder target = this.target;
    // A null target means bindings were already cleared, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_image = null;
    target.item_name = null;
    target.rlClear = null;
  }
}
