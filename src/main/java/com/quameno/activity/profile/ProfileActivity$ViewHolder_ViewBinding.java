/*
 * Connects the views of a ProfileActivity.ViewHolder to an inflated view tree and later releases
 * them. The constructor finds each view in source by resource id, checks it against the field's
 * type and stores it on the holder. unbind clears those same fields so the holder stops
 * referencing the views. Construction must come before unbind, and each binding can be unbound
 * only once.
 */
package com.quameno.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

import de.hdodenhof.circleimageview.CircleImageView;

// ButterKnife finds this binding by its class name
public class ProfileActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and a second unbind detects that null.
   */
  private ProfileActivity.ViewHolder target;

  /**
   * Must run on the UI thread. findRequiredViewAsType fails if source has no view with the id or
   * the view is not of the given class, and the quoted field name appears in that error.
   */
  @UiThread
  public ProfileActivity$ViewHolder_ViewBinding(ProfileActivity.ViewHolder target, View source) {
    this.target = target;

    target.rdGroupGender = Utils.findRequiredViewAsType(source, R.id.rdGroupGender, "field 'rdGroupGender'", RadioGroup.class);
    target.rdFemale = Utils.findRequiredViewAsType(source, R.id.rdFemale, "field 'rdFemale'", RadioButton.class);
    target.rdMale = Utils.findRequiredViewAsType(source, R.id.rdMale, "field 'rdMale'", RadioButton.class);
    target.rdOther = Utils.findRequiredViewAsType(source, R.id.rdOther, "field 'rdOther'", RadioButton.class);
    target.profileEmail = Utils.findRequiredViewAsType(source, R.id.profileEmail, "field 'profileEmail'", EditText.class);
    target.profileFullName = Utils.findRequiredViewAsType(source, R.id.profileFullName, "field 'profileFullName'", TextView.class);
    // The profileImage field is bound to R.id.profile_image, so the Java name and the layout id
    // differ in spelling.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", FrameLayout.class);
    target.camera_icon = Utils.findRequiredViewAsType(source, R.id.camera_icon, "field 'camera_icon'", ImageView.class);
    target.txt_dob = Utils.findRequiredViewAsType(source, R.id.txt_dob, "field 'txt_dob'", TextView.class);
    target.update_btn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'update_btn'", TextView.class);
    // The tvConnectDisconnect field is bound to R.id.tvConnect. Renaming the field or the id does
    // not change the other, so both sides of this line must be kept in step.
    target.tvConnectDisconnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnectDisconnect'", TextView.class);
    target.tv_update_phone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tv_update_phone'", FrameLayout.class);
    target.tv_update_pwd = Utils.findRequiredViewAsType(source, R.id.tv_update_pwd, "field 'tv_update_pwd'", FrameLayout.class);
    target.tv_update_phone_ripple = Utils.findRequiredViewAsType(source, R.id.tv_update_phone_ripple, "field 'tv_update_phone_ripple'", RippleView.class);
    target.tv_update_pwd_ripple = Utils.findRequiredViewAsType(source, R.id.tv_update_pwd_ripple, "field 'tv_update_pwd_ripple'", RippleView.class);
    target.update_btn_ripple = Utils.findRequiredViewAsType(source, R.id.update_btn_ripple, "field 'update_btn_ripple'", RippleView.class);
    target.rippleFBConnect = Utils.findRequiredViewAsType(source, R.id.rippleFBConnect, "field 'rippleFBConnect'", RippleView.class);
  }

  /**
   * Subclasses that override unbind must call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing the views. A second call then
    // finds null and throws instead of clearing again.
    ProfileActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor. A field added to the constructor needs a matching
    // line here, or its view stays referenced after unbind.
    target.rdGroupGender = null;
    target.rdFemale = null;
    target.rdMale = null;
    target.rdOther = null;
    target.profileEmail = null;
    target.profileFullName = null;
    target.profileImage = null;
    target.image = null;
    target.camera_icon = null;
    target.txt_dob = null;
    target.update_btn = null;
    target.tvConnectDisconnect = null;
    target.tv_update_phone = null;
    target.tv_update_pwd = null;
    target.tv_update_phone_ripple = null;
    target.tv_update_pwd_ripple = null;
    target.update_btn_ripple = null;
    target.rippleFBConnect = null;
  }
}
