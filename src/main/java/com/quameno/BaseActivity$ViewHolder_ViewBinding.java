/*
 * Binds the twelve fields of BaseActivity.ViewHolder to views found by id under source, and unbind
 * sets every one of them back to null so the holder stops referring to the view tree.
 */
package com.quameno;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * findRequiredViewAsType throws if an id is missing from the layout or has the wrong type, so
 * every field is non-null after construction.
 */
public class BaseActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private BaseActivity.ViewHolder target;

  @UiThread
  public BaseActivity$ViewHolder_ViewBinding(BaseActivity.ViewHolder target, View source) {
    // Stored before the lookups. If a lookup throws, the constructor fails and there is no binding
    // object left to unbind.
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.base_header, "field 'header'", RelativeLayout.class);
    target.leftNav = Utils.findRequiredViewAsType(source, R.id.base_left_nav, "field 'leftNav'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'title'", TextView.class);
    target.profileTitle = Utils.findRequiredViewAsType(source, R.id.base_profile_title, "field 'profileTitle'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.base_search_icon, "field 'searchIcon'", ImageView.class);
    target.cartButton = Utils.findRequiredViewAsType(source, R.id.base_cart_button, "field 'cartButton'", FrameLayout.class);
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.base_cart_count, "field 'cartCount'", TextView.class);
    target.rightNav = Utils.findRequiredViewAsType(source, R.id.base_right_nav, "field 'rightNav'", ImageView.class);
    // notificationDot and underline are declared as plain View, so findRequiredView is used: it
    // checks only that the id exists, with no type check.
    target.notificationDot = Utils.findRequiredView(source, R.id.base_notification_dot, "field 'notificationDot'");
    target.rightText = Utils.findRequiredViewAsType(source, R.id.base_right_text, "field 'rightText'", TextView.class);
    target.underline = Utils.findRequiredView(source, R.id.base_underline, "field 'underline'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.base_contentview, "field 'contentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops the holder no matter what follows.
    this.target = null;

    // Each field is nulled so the holder no longer keeps the header, the content area and their
    // child views alive after unbinding.
    target.header = null;
    target.leftNav = null;
    target.title = null;
    target.profileTitle = null;
    target.searchIcon = null;
    target.cartButton = null;
    target.cartCount = null;
    target.rightNav = null;
    target.notificationDot = null;
    target.rightText = null;
    target.underline = null;
    target.contentView = null;
  }
}
