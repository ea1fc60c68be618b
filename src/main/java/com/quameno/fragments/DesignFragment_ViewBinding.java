/*
 * Binds the grid and swipe-refresh layout of DesignFragment by id and clears them on unbind, which
 * may run once per binding.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class DesignFragment_ViewBinding implements Unbinder {
  private DesignFragment target;

  @UiThread
  public DesignFragment_ViewBinding(DesignFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from source or the view is of another class.
    target.fragment_design_gridview = Utils.findRequiredViewAsType(source, R.id.fragment_design_gridview, "field 'fragment_design_gridview'", RecyclerView.class);
    target.design_refresh_layout = Utils.findRequiredViewAsType(source, R.id.design_refresh_layout, "field 'design_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw instead of silently passing.
    DesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_design_gridview = null;
    target.design_refresh_layout = null;
  }
}
