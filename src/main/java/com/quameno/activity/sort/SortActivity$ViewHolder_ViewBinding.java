/*
 * Binds the sort screen's holder: the Done text view, the radio group and its four radio buttons,
 * each found by id and cast to its type. unbind nulls all six fields and the target reference, and
 * throws if called a second time. That makes it a one-shot pairing with the constructor, which
 * must run before the fields are read.
 */
package com.quameno.activity.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class SortActivity$ViewHolder_ViewBinding implements Unbinder {
  private SortActivity.ViewHolder target;

  @UiThread
  public SortActivity$ViewHolder_ViewBinding(SortActivity.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids or holding a view of another
    // type fails at construction.
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.rg_sort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rg_sort'", RadioGroup.class);
    target.popularity = Utils.findRequiredViewAsType(source, R.id.popularity, "field 'popularity'", RadioButton.class);
    target.lowToHigh = Utils.findRequiredViewAsType(source, R.id.lowToHigh, "field 'lowToHigh'", RadioButton.class);
    target.highToLow = Utils.findRequiredViewAsType(source, R.id.highToLow, "field 'highToLow'", RadioButton.class);
    target.relevance = Utils.findRequiredViewAsType(source, R.id.relevance, "field 'relevance'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_done = null;
    target.rg_sort = null;
    target.popularity = null;
    target.lowToHigh = null;
    target.highToLow = null;
    target.relevance = null;
  }
}
