/*
 * Fills a MeaningFilterAdapter.ViewHolder's three fields from its row view and nulls them on
 * unbind. Unbind may run only once for each binding.
 */
package com.quameno.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

/**
 * Binds one meaning row's tick icon, name and hidden id.
 */
public class MeaningFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeaningFilterAdapter.ViewHolder target;

  @UiThread
  public MeaningFilterAdapter$ViewHolder_ViewBinding(MeaningFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here at bind time with the field named in the
    // message.
    target.meaning_checkbox = Utils.findRequiredViewAsType(source, R.id.meaning_checkbox, "field 'meaning_checkbox'", ImageView.class);
    target.meaning_name = Utils.findRequiredViewAsType(source, R.id.meaning_name, "field 'meaning_name'", TextView.class);
    target.meaning_id = Utils.findRequiredViewAsType(source, R.id.meaning_id, "field 'meaning_id'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaningFilterAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meaning_checkbox = null;
    target.meaning_name = null;
    target.meaning_id = null;
  }
}
