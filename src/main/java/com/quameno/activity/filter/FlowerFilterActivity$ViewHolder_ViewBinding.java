/*
 * Binds the three views of FlowerFilterActivity.ViewHolder by id from a source view and releases
 * them on unbind. The constructor fills every field at once and throws if a required id is missing
 * or has the wrong type. unbind may run once: the stored target is nulled, so a second call
 * throws.
 */
package com.quameno.activity.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class FlowerFilterActivity$ViewHolder_ViewBinding implements Unbinder {
  private FlowerFilterActivity.ViewHolder target;

  @UiThread
  public FlowerFilterActivity$ViewHolder_ViewBinding(FlowerFilterActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tag_group_linear = Utils.findRequiredViewAsType(source, R.id.tag_group_linear, "field 'tag_group_linear'", LinearLayout.class);
    target.no_res_msg = Utils.findRequiredViewAsType(source, R.id.no_res_msg, "field 'no_res_msg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowerFilterActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields is what makes a repeated unbind call
    // reach the exception above.
    this.target = null;

    target.tv_cancel = null;
    target.tag_group_linear = null;
    target.no_res_msg = null;
  }
}
