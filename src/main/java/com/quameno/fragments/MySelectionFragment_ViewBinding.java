/*
 * Connects three views in a MySelectionFragment's layout to its fields, and clears them again. The
 * constructor looks up each view by id inside source and checks its type. unbind nulls the same
 * three fields and can run only once per binding.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class MySelectionFragment_ViewBinding implements Unbinder {
  private MySelectionFragment target;

  @UiThread
  public MySelectionFragment_ViewBinding(MySelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not the requested class; the quoted string names the field in that message.
    target.fragment_mySelection_gridview = Utils.findRequiredViewAsType(source, R.id.fragment_mySelection_gridview, "field 'fragment_mySelection_gridview'", RecyclerView.class);
    target.tv_no_item = Utils.findRequiredViewAsType(source, R.id.tv_no_item, "field 'tv_no_item'", TextView.class);
    target.selection_refresh_layout = Utils.findRequiredViewAsType(source, R.id.selection_refresh_layout, "field 'selection_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelectionFragment target = this.target;
    // A second call lands here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the destroyed view tree be released while the fragment instance
    // lives on.
    target.fragment_mySelection_gridview = null;
    target.tv_no_item = null;
    target.selection_refresh_layout = null;
  }
}
