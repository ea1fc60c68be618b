/*
 * Binds the views of MySavedDatasActivity.ViewHolder from an inflated layout and releases them
 * again. The constructor fills each view field of the holder from the source view. unbind nulls
 * those fields and drops the target, so the holder no longer keeps the layout's views.
 */
package com.quameno.activity.accountsettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class MySavedDatasActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private MySavedDatasActivity.ViewHolder target;

  @UiThread
  public MySavedDatasActivity$ViewHolder_ViewBinding(MySavedDatasActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or it is not of the stated
    // class, Utils throws, naming the quoted field.
    target.dateList = Utils.findRequiredViewAsType(source, R.id.date_list, "field 'dateList'", RecyclerView.class);
    target.addDate = Utils.findRequiredViewAsType(source, R.id.add_date, "field 'addDate'", LinearLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", TextView.class);
    target.save_btn_ripple = Utils.findRequiredViewAsType(source, R.id.save_btn_ripple, "field 'save_btn_ripple'", RippleView.class);
    target.my_saved_date_refresh_layout = Utils.findRequiredViewAsType(source, R.id.my_saved_date_refresh_layout, "field 'my_saved_date_refresh_layout'", SwipeRefreshLayout.class);
    target.add_to_calendar = Utils.findRequiredViewAsType(source, R.id.add_to_calendar, "field 'add_to_calendar'", TextView.class);
    target.animation_img = Utils.findRequiredViewAsType(source, R.id.animation_img, "field 'animation_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySavedDatasActivity.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateList = null;
    target.addDate = null;
    target.saveBtn = null;
    target.save_btn_ripple = null;
    target.my_saved_date_refresh_layout = null;
    target.add_to_calendar = null;
    target.animation_img = null;
  }
}
