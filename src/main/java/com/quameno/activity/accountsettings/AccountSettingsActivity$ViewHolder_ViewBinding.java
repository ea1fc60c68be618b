/*
 * Butter Knife binding that finds six views inside a source view, three TextViews and three
 * RippleViews, and stores them in an AccountSettingsActivity.ViewHolder; unbind later clears those
 * references, and only once.
 */
package com.quameno.activity.accountsettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class AccountSettingsActivity$ViewHolder_ViewBinding implements Unbinder {
  private AccountSettingsActivity.ViewHolder target;

  /**
   * findRequiredViewAsType throws if the id is absent from source or the view is not of the given
   * class; the quoted field description is used in that error.
   */
  @UiThread
  public AccountSettingsActivity$ViewHolder_ViewBinding(AccountSettingsActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_payment_option = Utils.findRequiredViewAsType(source, R.id.tv_payment_option, "field 'tv_payment_option'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_saved_datas = Utils.findRequiredViewAsType(source, R.id.tv_saved_datas, "field 'tv_saved_datas'", TextView.class);
    target.tv_payment_option_ripple = Utils.findRequiredViewAsType(source, R.id.tv_payment_option_ripple, "field 'tv_payment_option_ripple'", RippleView.class);
    target.tv_address_ripple = Utils.findRequiredViewAsType(source, R.id.tv_address_ripple, "field 'tv_address_ripple'", RippleView.class);
    target.tv_saved_datas_ripple = Utils.findRequiredViewAsType(source, R.id.tv_saved_datas_ripple, "field 'tv_saved_datas_ripple'", RippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling this.target first means a second unbind hits the
    // IllegalStateException instead of clearing again.
    AccountSettingsActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the views.
    target.tv_payment_option = null;
    target.tv_address = null;
    target.tv_saved_datas = null;
    target.tv_payment_option_ripple = null;
    target.tv_address_ripple = null;
    target.tv_saved_datas_ripple = null;
  }
}
