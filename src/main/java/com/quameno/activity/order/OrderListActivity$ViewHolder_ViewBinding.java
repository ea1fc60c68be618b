/*
 * Binds the four views of the order list layout onto an OrderListActivity.ViewHolder and later
 * clears them. The constructor looks up each id inside the given source view, and unbind nulls the
 * same four fields.
 */
package com.quameno.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class OrderListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the holder's fields. It is set to null on the first unbind,
   * which is how a second unbind is detected.
   */
  private OrderListActivity.ViewHolder target;

  @UiThread
  public OrderListActivity$ViewHolder_ViewBinding(OrderListActivity.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the quoted field,
    // when the id is missing from source. It also fails when the view is not of the requested
    // class.
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.order_refresh_layout = Utils.findRequiredViewAsType(source, R.id.order_refresh_layout, "field 'order_refresh_layout'", SwipeRefreshLayout.class);
    target.empty_indicator_or_list = Utils.findRequiredViewAsType(source, R.id.empty_indicator_or_list, "field 'empty_indicator_or_list'", LinearLayout.class);
    target.add_item_order_list_ripple = Utils.findRequiredViewAsType(source, R.id.add_item_order_list_ripple, "field 'add_item_order_list_ripple'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderList = null;
    target.order_refresh_layout = null;
    target.empty_indicator_or_list = null;
    target.add_item_order_list_ripple = null;
  }
}
