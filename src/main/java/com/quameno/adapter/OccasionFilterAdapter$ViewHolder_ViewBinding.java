/*
 * Connects an OccasionFilterAdapter.ViewHolder to the three views in its row layout and later
 * clears them. The constructor finds each view by id inside the source view and casts it to the
 * field's type. unbind drops both the holder reference and its view fields so they can be
 * released.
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

public class OccasionFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OccasionFilterAdapter.ViewHolder target;

  @UiThread
  public OccasionFilterAdapter$ViewHolder_ViewBinding(OccasionFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.occasion_checkbox = Utils.findRequiredViewAsType(source, R.id.occasion_checkbox, "field 'occasion_checkbox'", ImageView.class);
    target.occasion_name = Utils.findRequiredViewAsType(source, R.id.occasion_name, "field 'occasion_name'", TextView.class);
    target.occasion_id = Utils.findRequiredViewAsType(source, R.id.occasion_id, "field 'occasion_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccasionFilterAdapter.ViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occasion_checkbox = null;
    target.occasion_name = null;
    target.occasion_id = null;
  }
}
