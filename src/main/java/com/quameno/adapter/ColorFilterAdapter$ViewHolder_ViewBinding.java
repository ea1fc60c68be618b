/*
 * Binds the nine view fields of a colour-filter row holder to the views in its row layout, and
 * clears them again on unbind. The constructor looks up each view by resource id inside the source
 * view and assigns it to the holder. unbind() nulls the same fields and may run only once per
 * binding.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class ColorFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorFilterAdapter.ViewHolder target;

  @UiThread
  public ColorFilterAdapter$ViewHolder_ViewBinding(ColorFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookups raise an error when an id is missing from source, so the row
    // layout must contain every one of these ids.
    target.colored_checkbox = Utils.findRequiredViewAsType(source, R.id.colored_checkbox, "field 'colored_checkbox'", ImageView.class);
    target.color_view = Utils.findRequiredView(source, R.id.color_view, "field 'color_view'");
    target.color_name = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'color_name'", TextView.class);
    target.color_id = Utils.findRequiredViewAsType(source, R.id.color_id, "field 'color_id'", TextView.class);
    target.multiColorCircle = Utils.findRequiredViewAsType(source, R.id.multiColorCircle, "field 'multiColorCircle'", FrameLayout.class);
    target.q_1 = Utils.findRequiredView(source, R.id.q_1, "field 'q_1'");
    target.q_2 = Utils.findRequiredView(source, R.id.q_2, "field 'q_2'");
    target.q_3 = Utils.findRequiredView(source, R.id.q_3, "field 'q_3'");
    target.q_4 = Utils.findRequiredView(source, R.id.q_4, "field 'q_4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorFilterAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colored_checkbox = null;
    target.color_view = null;
    target.color_name = null;
    target.color_id = null;
    target.multiColorCircle = null;
    target.q_1 = null;
    target.q_2 = null;
    target.q_3 = null;
    target.q_4 = null;
  }
}
