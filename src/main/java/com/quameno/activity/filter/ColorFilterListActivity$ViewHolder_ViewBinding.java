/*
 * Binds the two views of ColorFilterListActivity.ViewHolder from an inflated layout and releases
 * them again. The constructor looks up each view by id and casts it to its declared type. unbind
 * clears the fields and may run only once.
 */
package com.quameno.activity.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class ColorFilterListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the binding has already been
   * released.
   */
  private ColorFilterListActivity.ViewHolder target;

  @UiThread
  public ColorFilterListActivity$ViewHolder_ViewBinding(ColorFilterListActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.color_filter_recycler = Utils.findRequiredViewAsType(source, R.id.color_filter_recycler, "field 'color_filter_recycler'", RecyclerView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorFilterListActivity.ViewHolder target = this.target;
    // A second unbind throws here rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.color_filter_recycler = null;
    target.tv_done = null;
  }
}
