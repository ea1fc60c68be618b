/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up nine views
 * by resource id and stores each one in a field of the fragment, and unbind clears the same nine
 * fields. The two calls are meant to come in that order and once each, because the target
 * reference is both the link to the fragment and the marker that the bindings are still live.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

/**
 * A one-time use butterknife view binder that uses a monolithic class to inject all views.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class. The quoted field
    // description goes into the exception thrown when the view is missing or has another type.
    target.homeAddSlider = Utils.findRequiredViewAsType(source, R.id.home_add_slider, "field 'homeAddSlider'", ViewPager.class);
    target.dotLayAdd = Utils.findRequiredViewAsType(source, R.id.dot_lay_add, "field 'dotLayAdd'", LinearLayout.class);
    target.viewPagerContainer = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'viewPagerContainer'", RelativeLayout.class);
    target.homeGridview = Utils.findRequiredViewAsType(source, R.id.home_gridview, "field 'homeGridview'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.banner_placeholder = Utils.findRequiredViewAsType(source, R.id.banner_placeholder, "field 'banner_placeholder'", RelativeLayout.class);
    target.banner_pbar = Utils.findRequiredViewAsType(source, R.id.banner_pbar, "field 'banner_pbar'", ProgressBar.class);
    target.bb_banner_visibilty = Utils.findRequiredViewAsType(source, R.id.bb_banner_visibilty, "field 'bb_banner_visibilty'", RelativeLayout.class);
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'homeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws instead of running the clearing again.
    this.target = null;

    target.homeAddSlider = null;
    target.dotLayAdd = null;
    target.viewPagerContainer = null;
    target.homeGridview = null;
    target.mainLayout = null;
    target.banner_placeholder = null;
    target.banner_pbar = null;
    target.bb_banner_visibilty = null;
    target.homeRefreshLayout = null;
  }
}
