/*
 * Wires the eight views of SortFilterActivity.ViewHolder from an inflated layout, then clears them
 * again. The constructor looks up each view by id and casts it into the holder's field. unbind
 * nulls the same fields and drops the target, so a binding can be unbound only once.
 */
package com.quameno.activity.sortfilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

/**
 * Binds the search views and the sort and filter rows of activity_sort_filter.
 */
public class SortFilterActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Its being null afterwards is how a second unbind is detected.
   */
  private SortFilterActivity.ViewHolder target;

  @UiThread
  public SortFilterActivity$ViewHolder_ViewBinding(SortFilterActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // source or the view has another type, so a bound field is never left null.
    target.search_container = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'search_container'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
    target.sort_filter_container = Utils.findRequiredViewAsType(source, R.id.sort_filter_container, "field 'sort_filter_container'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFilterActivity.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing views of a layout no longer in use.
    target.search_container = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.rv_search = null;
    target.tv_no_result = null;
    target.sort_filter_container = null;
    target.tv_sort = null;
    target.tv_filter = null;
  }
}
