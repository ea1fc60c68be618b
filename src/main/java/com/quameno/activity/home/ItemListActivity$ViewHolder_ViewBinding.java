/*
 * Binds the thirteen views of ItemListActivity.ViewHolder by looking up each resource id in a
 * source view and casting it to the field's declared type, and releases them again on unbind. The
 * constructor has to run before any of those fields is read. unbind may run only once, because it
 * drops the target reference and a second call throws.
 */
package com.quameno.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

/**
 * The fields are assigned directly on the target, so in ItemListActivity.ViewHolder they must stay
 * visible to this package, not private.
 */
public class ItemListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value here marks the bindings as
   * already cleared.
   */
  private ItemListActivity.ViewHolder target;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view has a
   * different type; the quoted field name is only used in that error message.
   */
  @UiThread
  public ItemListActivity$ViewHolder_ViewBinding(ItemListActivity.ViewHolder target, View source) {
    this.target = target;

    target.item_list_gridview = Utils.findRequiredViewAsType(source, R.id.item_list_gridview, "field 'item_list_gridview'", RecyclerView.class);
    target.lin_no_item = Utils.findRequiredViewAsType(source, R.id.lin_no_item, "field 'lin_no_item'", LinearLayout.class);
    target.no_internet_relative = Utils.findRequiredViewAsType(source, R.id.no_internet_relative, "field 'no_internet_relative'", RelativeLayout.class);
    target.refresh_btn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refresh_btn'", TextView.class);
    target.linear_remove_filters = Utils.findRequiredViewAsType(source, R.id.linear_remove_filters, "field 'linear_remove_filters'", LinearLayout.class);
    target.remove_filter_btn_ripple = Utils.findRequiredViewAsType(source, R.id.remove_filter_btn_ripple, "field 'remove_filter_btn_ripple'", RippleView.class);
    target.left_nav_ripple1 = Utils.findRequiredViewAsType(source, R.id.left_nav_ripple1, "field 'left_nav_ripple1'", RippleView.class);
    target.tap_rela = Utils.findRequiredViewAsType(source, R.id.tap_rela, "field 'tap_rela'", RelativeLayout.class);
    target.remove_filter_btn = Utils.findRequiredViewAsType(source, R.id.remove_filter_btn, "field 'remove_filter_btn'", TextView.class);
    target.search_txt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'search_txt'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.ivDot, "field 'ivDot'", ImageView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rlFilter, "field 'rlFilter'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ItemListActivity.ViewHolder target = this.target;
    // A repeated unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the view holder.
    this.target = null;

    // Nulling every view field lets the views be collected even if the view holder object outlives
    // its layout.
    target.item_list_gridview = null;
    target.lin_no_item = null;
    target.no_internet_relative = null;
    target.refresh_btn = null;
    target.linear_remove_filters = null;
    target.remove_filter_btn_ripple = null;
    target.left_nav_ripple1 = null;
    target.tap_rela = null;
    target.remove_filter_btn = null;
    target.search_txt = null;
    target.ivFilter = null;
    target.ivDot = null;
    target.rlFilter = null;
  }
}
