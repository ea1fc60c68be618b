/*
 * Looks up the MyAddress views in a source view and stores them in the target's fields when
 * constructed, then sets those fields back to null on unbind. The add-address button is optional,
 * while the other five views are required, so a layout lacking any of those five fails at binding
 * time.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class MyAddress_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; null afterwards marks the bindings as cleared.
   */
  private MyAddress target;

  @UiThread
  public MyAddress_ViewBinding(MyAddress target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no view with this id, the field is set to null instead of
    // binding failing.
    target.linear_add_adress_button = Utils.findOptionalViewAsType(source, R.id.linear_add_adress_button, "field 'linear_add_adress_button'", LinearLayout.class);
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    target.my_address_refresh_layout = Utils.findRequiredViewAsType(source, R.id.my_address_refresh_layout, "field 'my_address_refresh_layout'", SwipeRefreshLayout.class);
    target.tv_save_and_continue_address = Utils.findRequiredViewAsType(source, R.id.tv_save_and_continue_address, "field 'tv_save_and_continue_address'", TextView.class);
    target.tv_save_and_continue_address_ripple = Utils.findRequiredViewAsType(source, R.id.tv_save_and_continue_address_ripple, "field 'tv_save_and_continue_address_ripple'", RippleView.class);
    target.skip_for_now_txt = Utils.findRequiredViewAsType(source, R.id.skip_for_now_txt, "field 'skip_for_now_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddress target = this.target;
    // Because target is cleared before the fields are, a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_add_adress_button = null;
    target.recycler_address = null;
    target.my_address_refresh_layout = null;
    target.tv_save_and_continue_address = null;
    target.tv_save_and_continue_address_ripple = null;
    target.skip_for_now_txt = null;
  }
}
