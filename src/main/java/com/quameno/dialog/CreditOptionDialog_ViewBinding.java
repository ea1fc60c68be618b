/*
 * ButterKnife binding that looks up seven of the dialog's view fields in the inflated layout and
 * later clears them. The constructor assigns each field through findRequiredViewAsType, which
 * throws if the id is missing or the view has the wrong type. unbind nulls the same seven fields
 * and is allowed to run only once.
 */
package com.quameno.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class CreditOptionDialog_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null value means the bindings have already been cleared.
   */
  private CreditOptionDialog target;

  @UiThread
  public CreditOptionDialog_ViewBinding(CreditOptionDialog target, View source) {
    this.target = target;

    target.tv_send_ripple = Utils.findRequiredViewAsType(source, R.id.tv_send_ripple, "field 'tv_send_ripple'", RippleView.class);
    target.radio_cash = Utils.findRequiredViewAsType(source, R.id.radio_cash, "field 'radio_cash'", RadioButton.class);
    target.radio_credit = Utils.findRequiredViewAsType(source, R.id.radio_credit, "field 'radio_credit'", RadioButton.class);
    target.credit_radio_group = Utils.findRequiredViewAsType(source, R.id.credit_radio_group, "field 'credit_radio_group'", RadioGroup.class);
    target.imgvw_cross = Utils.findRequiredViewAsType(source, R.id.imgvw_cross, "field 'imgvw_cross'", ImageView.class);
    target.snack_container = Utils.findRequiredViewAsType(source, R.id.snack_container, "field 'snack_container'", LinearLayout.class);
    target.show_snack_txt = Utils.findRequiredViewAsType(source, R.id.show_snack_txt, "field 'show_snack_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditOptionDialog target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields are nulled, so any later call is caught by the check above.
    this.target = null;

    target.tv_send_ripple = null;
    target.radio_cash = null;
    target.radio_credit = null;
    target.credit_radio_group = null;
    target.imgvw_cross = null;
    target.snack_container = null;
    target.show_snack_txt = null;
  }
}
