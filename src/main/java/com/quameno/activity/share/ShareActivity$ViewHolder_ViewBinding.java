/*
 * Binds the four views of a ShareActivity holder by looking up each required id in the source view
 * and casting it to its widget type. unbind later nulls those fields and the target reference. It
 * works once only: a second call finds the target already null and throws.
 */
package com.quameno.activity.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameno.R;

public class ShareActivity$ViewHolder_ViewBinding implements Unbinder {
  private ShareActivity.ViewHolder target;

  @UiThread
  public ShareActivity$ViewHolder_ViewBinding(ShareActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type, and the
    // quoted field name appears in that failure message.
    target.gif_icon = Utils.findRequiredViewAsType(source, R.id.gif_icon, "field 'gif_icon'", ImageView.class);
    target.gif_view = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gif_view'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareButton'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gif_icon = null;
    target.gif_view = null;
    target.shareButton = null;
    target.etMessage = null;
  }
}
