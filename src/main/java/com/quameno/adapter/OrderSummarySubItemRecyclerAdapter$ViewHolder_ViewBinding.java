/*
 * Binds an OrderSummarySubItemRecyclerAdapter.ViewHolder's image and details views by id when
 * constructed, and clears them on unbind. Both lookups are required, so a layout lacking either id
 * fails at construction rather than at first use.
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

public class OrderSummarySubItemRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderSummarySubItemRecyclerAdapter.ViewHolder target;

  @UiThread
  public OrderSummarySubItemRecyclerAdapter$ViewHolder_ViewBinding(
      OrderSummarySubItemRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummarySubItemRecyclerAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.viewDetails = null;
  }
}
