/*
 * Connects the ViewHolder's twelve view fields to the views of an inflated layout, and later
 * disconnects them. The constructor fills every field from the source view by resource id. unbind
 * may run only once, and it nulls the same twelve fields so the holder no longer references the
 * views.
 */
package com.quameno.activity.registrationprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class AddNewAddressActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the target ViewHolder from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private AddNewAddressActivity.ViewHolder target;

  @UiThread
  public AddNewAddressActivity$ViewHolder_ViewBinding(AddNewAddressActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field text goes into that error so the message names the field.
    target.et_add_new_address_pincode = Utils.findRequiredViewAsType(source, R.id.et_add_new_address_pincode, "field 'et_add_new_address_pincode'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_flat_no = Utils.findRequiredViewAsType(source, R.id.et_flat_no, "field 'et_flat_no'", EditText.class);
    target.et_landmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'et_landmark'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_save_add_new_address = Utils.findRequiredViewAsType(source, R.id.tv_save_add_new_address, "field 'tv_save_add_new_address'", TextView.class);
    target.tv_save_add_new_address_ripple = Utils.findRequiredViewAsType(source, R.id.tv_save_add_new_address_ripple, "field 'tv_save_add_new_address_ripple'", RippleView.class);
    target.tv_contact_btn = Utils.findRequiredViewAsType(source, R.id.tv_contact_btn, "field 'tv_contact_btn'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_contact_btn_ripple = Utils.findRequiredViewAsType(source, R.id.tv_contact_btn_ripple, "field 'tv_contact_btn_ripple'", RippleView.class);
    target.base_contentview = Utils.findRequiredViewAsType(source, R.id.base_contentview, "field 'base_contentview'", FrameLayout.class);
  }

  /**
   * A subclass that overrides this must call it through super, as the CallSuper annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressActivity.ViewHolder target = this.target;
    // A second call fails here instead of nulling fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the state check above trips on any later call.
    this.target = null;

    // Nulling each view field lets the inflated views be released even if the holder outlives
    // them.
    target.et_add_new_address_pincode = null;
    target.et_address = null;
    target.et_flat_no = null;
    target.et_landmark = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_save_add_new_address = null;
    target.tv_save_add_new_address_ripple = null;
    target.tv_contact_btn = null;
    target.tv_phone_number = null;
    target.tv_contact_btn_ripple = null;
    target.base_contentview = null;
  }
}
