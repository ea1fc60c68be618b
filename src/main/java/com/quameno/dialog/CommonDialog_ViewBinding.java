/*
 * Connects CommonDialog's view fields to the views in the inflated dialog layout. The constructor,
 * run when the dialog calls ButterKnife.bind with its view, looks up each id in that view and
 * assigns the result to the matching field. A missing id or a view of another type makes
 * findRequiredViewAsType throw, so the layout must contain all nine views. unbind sets every field
 * back to null and drops the target, so a second call throws IllegalStateException.
 */
package com.quameno.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_send_ripple = Utils.findRequiredViewAsType(source, R.id.tv_send_ripple, "field 'tv_send_ripple'", RippleView.class);
    target.snack_container = Utils.findRequiredViewAsType(source, R.id.snack_container, "field 'snack_container'", LinearLayout.class);
    target.show_snack_txt = Utils.findRequiredViewAsType(source, R.id.show_snack_txt, "field 'show_snack_txt'", TextView.class);
    target.imgvw_cross = Utils.findRequiredViewAsType(source, R.id.imgvw_cross, "field 'imgvw_cross'", ImageView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so a repeated call fails on the null
    // check above.
    this.target = null;

    target.et_old_password = null;
    target.et_confirm_password = null;
    target.et_new_password = null;
    target.tv_send = null;
    target.tv_send_ripple = null;
    target.snack_container = null;
    target.show_snack_txt = null;
    target.imgvw_cross = null;
    target.txt_header = null;
  }
}
