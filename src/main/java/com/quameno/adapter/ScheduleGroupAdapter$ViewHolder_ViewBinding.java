/*
 * Connects the five view fields of ScheduleGroupAdapter.ViewHolder to views in a row by id, and
 * unbind clears them again; unbind can run only once per binding.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class ScheduleGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleGroupAdapter.ViewHolder target;

  @UiThread
  public ScheduleGroupAdapter$ViewHolder_ViewBinding(ScheduleGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted text
    // names the field in that error.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tvOrderItems, "field 'tvOrderItems'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleGroupAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.tvOrderId = null;
    target.tvOrderDate = null;
    target.tvOrderItems = null;
    target.tvCancelOrder = null;
  }
}
