/*
 * ButterKnife view binding for FilterActivity.ViewHolder. The constructor looks up twelve views by
 * id in the source view and stores them in the holder's fields, and unbind clears them again.
 */
package com.quameno.activity.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

/**
 * Binds the filter screen's rows, their value texts and the clear and apply buttons.
 */
public class FilterActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private FilterActivity.ViewHolder target;

  @UiThread
  public FilterActivity$ViewHolder_ViewBinding(FilterActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // the quoted field name goes into that error message.
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.tv_sort_value = Utils.findRequiredViewAsType(source, R.id.tv_sort_value, "field 'tv_sort_value'", TextView.class);
    target.rl_color = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'rl_color'", RelativeLayout.class);
    target.tv_color_value = Utils.findRequiredViewAsType(source, R.id.tv_color_value, "field 'tv_color_value'", TextView.class);
    target.rl_meaning = Utils.findRequiredViewAsType(source, R.id.rl_meaning, "field 'rl_meaning'", RelativeLayout.class);
    target.tv_meaning_value = Utils.findRequiredViewAsType(source, R.id.tv_meaning_value, "field 'tv_meaning_value'", TextView.class);
    target.rl_occasion = Utils.findRequiredViewAsType(source, R.id.rl_occasion, "field 'rl_occasion'", RelativeLayout.class);
    target.tv_occasion_value = Utils.findRequiredViewAsType(source, R.id.tv_occasion_value, "field 'tv_occasion_value'", TextView.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.tv_price_value = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tv_price_value'", TextView.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field makes the holder drop its references to the views.
    target.rl_sort = null;
    target.tv_sort_value = null;
    target.rl_color = null;
    target.tv_color_value = null;
    target.rl_meaning = null;
    target.tv_meaning_value = null;
    target.rl_occasion = null;
    target.tv_occasion_value = null;
    target.rl_price = null;
    target.tv_price_value = null;
    target.tv_clear = null;
    target.tv_apply = null;
  }
}
