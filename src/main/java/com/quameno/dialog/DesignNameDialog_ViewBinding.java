/*
 * ButterKnife binding for the design-name dialog. It assigns six view fields from the inflated
 * layout through findRequiredViewAsType, which throws if an id is absent or the view has the wrong
 * type. unbind clears those same fields and may run only once.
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

public class DesignNameDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private DesignNameDialog target;

  @UiThread
  public DesignNameDialog_ViewBinding(DesignNameDialog target, View source) {
    this.target = target;

    target.et_design_name = Utils.findRequiredViewAsType(source, R.id.et_design_name, "field 'et_design_name'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_send_ripple = Utils.findRequiredViewAsType(source, R.id.tv_send_ripple, "field 'tv_send_ripple'", RippleView.class);
    target.imgvw_cross = Utils.findRequiredViewAsType(source, R.id.imgvw_cross, "field 'imgvw_cross'", ImageView.class);
    target.snack_container = Utils.findRequiredViewAsType(source, R.id.snack_container, "field 'snack_container'", LinearLayout.class);
    target.show_snack_txt = Utils.findRequiredViewAsType(source, R.id.show_snack_txt, "field 'show_snack_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignNameDialog target = this.target;
    // Calling unbind again throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields, so the check above catches any repeat call.
    this.target = null;

    target.et_design_name = null;
    target.tv_send = null;
    target.tv_send_ripple = null;
    target.imgvw_cross = null;
    target.snack_container = null;
    target.show_snack_txt = null;
  }
}
