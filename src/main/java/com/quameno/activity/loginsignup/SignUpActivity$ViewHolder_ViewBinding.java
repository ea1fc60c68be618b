/*
 * Looks up each of the seven views of a SignUpActivity.ViewHolder by id in a root view and stores
 * them in the holder's fields, then clears those fields on unbind. The constructor fills the
 * fields. unbind may run only once, because it nulls the stored holder and a second call throws.
 */
package com.quameno.activity.loginsignup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class SignUpActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the holder's fields. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private SignUpActivity.ViewHolder target;

  @UiThread
  public SignUpActivity$ViewHolder_ViewBinding(SignUpActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into the message. So a layout lacking any of these ids fails here.
    // et_mobile is filled from R.id.et_email.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_mobile'", TextView.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", TextView.class);
    target.login_using_email = Utils.findRequiredViewAsType(source, R.id.login_using_email, "field 'login_using_email'", TextView.class);
    target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    target.base_contentview = Utils.findRequiredViewAsType(source, R.id.base_contentview, "field 'base_contentview'", FrameLayout.class);
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder to a local and nulls the field before clearing views, so a second call
    // hits the null check and throws.
    SignUpActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_pass = null;
    target.login_using_email = null;
    target.tv_sign_up = null;
    target.base_contentview = null;
    target.tv_terms = null;
    target.tv_privacy = null;
  }
}
