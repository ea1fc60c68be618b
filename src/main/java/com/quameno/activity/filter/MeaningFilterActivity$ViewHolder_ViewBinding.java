/*
 * Binds the two views of MeaningFilterActivity.ViewHolder from a source view and clears them
 * again. The constructor looks up each view by id and type, and fails if a required view is absent
 * or of the wrong class. unbind may run only once.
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

public class MeaningFilterActivity$ViewHolder_ViewBinding implements Unbinder {
  private MeaningFilterActivity.ViewHolder target;

  @UiThread
  public MeaningFilterActivity$ViewHolder_ViewBinding(MeaningFilterActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.meanning_filter_recycler = Utils.findRequiredViewAsType(source, R.id.meanning_filter_recycler, "field 'meanning_filter_recycler'", RecyclerView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaningFilterActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind hit the IllegalStateException
    // check above.
    this.target = null;

    target.meanning_filter_recycler = null;
    target.tv_done = null;
  }
}
