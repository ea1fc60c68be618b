/*
 * Binds the four views of HomeActivity.ViewHolder from an inflated layout and releases them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under the
 * given root and stores it in the holder's fields. unbind clears those fields and the holder
 * reference, and can succeed only once.
 */
package com.quameno.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class HomeActivity$ViewHolder_ViewBinding implements Unbinder {
  private HomeActivity.ViewHolder target;

  @UiThread
  public HomeActivity$ViewHolder_ViewBinding(HomeActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, if the id is missing under source or the
    // view has another type.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.ivComingsoom = Utils.findRequiredViewAsType(source, R.id.ivComingsoom, "field 'ivComingsoom'", ImageView.class);
    target.llCartCount = Utils.findRequiredViewAsType(source, R.id.llCartCount, "field 'llCartCount'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.ivComingsoom = null;
    target.llCartCount = null;
    target.tvCount = null;
  }
}
