/*
 * Binds the two views that MyCreationActivity.ViewHolder needs from a source view, and clears them
 * again when unbound. Each lookup is required, so a layout that lacks either id, or holds a view
 * of the wrong type, fails at bind time rather than later.
 */
package com.quameno.activity.mycreations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class MyCreationActivity$ViewHolder_ViewBinding implements Unbinder {
  private MyCreationActivity.ViewHolder target;

  @UiThread
  public MyCreationActivity$ViewHolder_ViewBinding(MyCreationActivity.ViewHolder target, View source) {
    this.target = target;

    // The string names the field in the failure message when the view is missing or of the wrong
    // type.
    target.myCreation_gridview = Utils.findRequiredViewAsType(source, R.id.myCreation_gridview, "field 'myCreation_gridview'", RecyclerView.class);
    target.my_creation_refresh_layout = Utils.findRequiredViewAsType(source, R.id.my_creation_refresh_layout, "field 'my_creation_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreationActivity.ViewHolder target = this.target;
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCreation_gridview = null;
    target.my_creation_refresh_layout = null;
  }
}
