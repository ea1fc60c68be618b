/*
 * Binds the five view fields of MyAdressListActivity.ViewHolder to views looked up by id under a
 * source view, and clears them again on unbind. The constructor fills every field at once. unbind
 * may succeed only once, because it drops its own target reference and throws on any later call.
 */
package com.quameno.activity.myaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class MyAdressListActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyAdressListActivity.ViewHolder target;

  @UiThread
  public MyAdressListActivity$ViewHolder_ViewBinding(MyAdressListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type. The
    // quoted field name is only used in that error message.
    target.tv_save_and_continue_address = Utils.findRequiredViewAsType(source, R.id.tv_save_and_continue_address, "field 'tv_save_and_continue_address'", TextView.class);
    target.tv_save_and_continue_address_ripple = Utils.findRequiredViewAsType(source, R.id.tv_save_and_continue_address_ripple, "field 'tv_save_and_continue_address_ripple'", RippleView.class);
    target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", RecyclerView.class);
    target.my_address_refresh_layout = Utils.findRequiredViewAsType(source, R.id.my_address_refresh_layout, "field 'my_address_refresh_layout'", SwipeRefreshLayout.class);
    target.skip_for_now_txt = Utils.findRequiredViewAsType(source, R.id.skip_for_now_txt, "field 'skip_for_now_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdressListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a repeated unbind fails at the null check
    // above instead of touching the holder again.
    this.target = null;

    target.tv_save_and_continue_address = null;
    target.tv_save_and_continue_address_ripple = null;
    target.recycler_address = null;
    target.my_address_refresh_layout = null;
    target.skip_for_now_txt = null;
  }
}
