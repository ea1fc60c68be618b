/*
 * Butter Knife view binding for the occasion screen's view holder. The constructor looks up the
 * recycler and the done button inside the inflated layout and stores them on the holder. unbind
 * nulls both fields and may be called only once.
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

public class OccasionFilterActivity$ViewHolder_ViewBinding implements Unbinder {
  private OccasionFilterActivity.ViewHolder target;

  @UiThread
  public OccasionFilterActivity$ViewHolder_ViewBinding(OccasionFilterActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.occasion_filter_recycler = Utils.findRequiredViewAsType(source, R.id.occasion_filter_recycler, "field 'occasion_filter_recycler'", RecyclerView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccasionFilterActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occasion_filter_recycler = null;
    target.tv_done = null;
  }
}
