/*
 * ButterKnife binding that fills the four fields of PriceFilterActivity.ViewHolder from the source
 * view by id and nulls them again on unbind.
 */
package com.quameno.activity.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;
import com.quameno.rangebar.RangeBar;

/**
 * Binds the price range bar, its two value texts and the done button.
 */
public class PriceFilterActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  private PriceFilterActivity.ViewHolder target;

  @UiThread
  public PriceFilterActivity$ViewHolder_ViewBinding(PriceFilterActivity.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.price_rangebar = Utils.findRequiredViewAsType(source, R.id.price_rangebar, "field 'price_rangebar'", RangeBar.class);
    target.tv_min_price = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tv_min_price'", TextView.class);
    target.tv_max_price = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tv_max_price'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceFilterActivity.ViewHolder target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_rangebar = null;
    target.tv_min_price = null;
    target.tv_max_price = null;
    target.tv_done = null;
  }
}
