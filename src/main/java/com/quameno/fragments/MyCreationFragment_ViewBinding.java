/*
 * Binds the MyCreationFragment grid RecyclerView and its SwipeRefreshLayout from a source view on
 * construction, and nulls both on unbind. Both views are required, so a layout without either one
 * fails binding.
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

public class MyCreationFragment_ViewBinding implements Unbinder {
  private MyCreationFragment target;

  @UiThread
  public MyCreationFragment_ViewBinding(MyCreationFragment target, View source) {
    this.target = target;

    target.fragment_myCreation_gridview = Utils.findRequiredViewAsType(source, R.id.fragment_myCreation_gridview, "field 'fragment_myCreation_gridview'", RecyclerView.class);
    target.creation_refresh_layout = Utils.findRequiredViewAsType(source, R.id.creation_refresh_layout, "field 'creation_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreationFragment target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_myCreation_gridview = null;
    target.creation_refresh_layout = null;
  }
}
