/*
 * Connects forty-three views of a SettingsFragment's layout to its fields and clears them again.
 * The views are twenty-three LinearLayouts, seventeen RippleViews, two TextViews and one
 * FrameLayout. The constructor looks up each one by id in source with a required, type-checked
 * lookup, so the layout must hold every id with a matching view class. unbind nulls every field
 * the constructor set, and clearing the target reference at its start marks the binding as spent.
 */
package com.quameno.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andexert.library.RippleView;
import com.quameno.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on the null state to reject a
   * repeat call.
   */
  private SettingsFragment target;

  /**
   * Marked for the UI thread. It reads only from source and writes only to target's fields,
   * keeping no view reference of its own.
   */
  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted string, when the
    // id is missing or the view is not the requested class; fields assigned before the failing
    // call stay set.
    target.profile_settings = Utils.findRequiredViewAsType(source, R.id.profile_settings, "field 'profile_settings'", LinearLayout.class);
    target.view_ch_linear = Utils.findRequiredViewAsType(source, R.id.view_ch_linear, "field 'view_ch_linear'", LinearLayout.class);
    target.main_terms_linear = Utils.findRequiredViewAsType(source, R.id.main_terms_linear, "field 'main_terms_linear'", LinearLayout.class);
    target.con_ripple_linear_language = Utils.findRequiredViewAsType(source, R.id.con_ripple_linear_language, "field 'con_ripple_linear_language'", LinearLayout.class);
    target.con_my_order_main = Utils.findRequiredViewAsType(source, R.id.con_my_order_main, "field 'con_my_order_main'", LinearLayout.class);
    target.main_faq_linear = Utils.findRequiredViewAsType(source, R.id.main_faq_linear, "field 'main_faq_linear'", LinearLayout.class);
    target.main_feedback_linear = Utils.findRequiredViewAsType(source, R.id.main_feedback_linear, "field 'main_feedback_linear'", LinearLayout.class);
    target.main_rating_linear = Utils.findRequiredViewAsType(source, R.id.main_rating_linear, "field 'main_rating_linear'", LinearLayout.class);
    target.main_scdeule_deliveries_linear = Utils.findRequiredViewAsType(source, R.id.main_scdeule_deliveries_linear, "field 'main_scdeule_deliveries_linear'", LinearLayout.class);
    target.main_cart_linear = Utils.findRequiredViewAsType(source, R.id.main_cart_linear, "field 'main_cart_linear'", LinearLayout.class);
    // From container_linear_profile to container_linear_contact_us, thirteen LinearLayouts are
    // bound, each under an id spelled the same as its field.
    target.container_linear_profile = Utils.findRequiredViewAsType(source, R.id.container_linear_profile, "field 'container_linear_profile'", LinearLayout.class);
    target.container_linear_payment_option = Utils.findRequiredViewAsType(source, R.id.container_linear_payment_option, "field 'container_linear_payment_option'", LinearLayout.class);
    target.container_linear_address = Utils.findRequiredViewAsType(source, R.id.container_linear_address, "field 'container_linear_address'", LinearLayout.class);
    target.container_linear_saved_dates = Utils.findRequiredViewAsType(source, R.id.container_linear_saved_dates, "field 'container_linear_saved_dates'", LinearLayout.class);
    target.container_linear_notification = Utils.findRequiredViewAsType(source, R.id.container_linear_notification, "field 'container_linear_notification'", LinearLayout.class);
    target.container_linear_schedule_deliveries = Utils.findRequiredViewAsType(source, R.id.container_linear_schedule_deliveries, "field 'container_linear_schedule_deliveries'", LinearLayout.class);
    target.container_linear_my_cart = Utils.findRequiredViewAsType(source, R.id.container_linear_my_cart, "field 'container_linear_my_cart'", LinearLayout.class);
    target.container_linear_my_order = Utils.findRequiredViewAsType(source, R.id.container_linear_my_order, "field 'container_linear_my_order'", LinearLayout.class);
    target.container_linear_language = Utils.findRequiredViewAsType(source, R.id.container_linear_language, "field 'container_linear_language'", LinearLayout.class);
    target.container_linear_terms = Utils.findRequiredViewAsType(source, R.id.container_linear_terms, "field 'container_linear_terms'", LinearLayout.class);
    target.container_linear_feedback = Utils.findRequiredViewAsType(source, R.id.container_linear_feedback, "field 'container_linear_feedback'", LinearLayout.class);
    target.container_linear_ratings = Utils.findRequiredViewAsType(source, R.id.container_linear_ratings, "field 'container_linear_ratings'", LinearLayout.class);
    target.container_linear_contact_us = Utils.findRequiredViewAsType(source, R.id.container_linear_contact_us, "field 'container_linear_contact_us'", LinearLayout.class);
    // container_linear_profile_ripple is looked up as a RippleView, unlike the container_linear
    // fields above; changing its class in the layout makes this cast check throw.
    target.container_linear_profile_ripple = Utils.findRequiredViewAsType(source, R.id.container_linear_profile_ripple, "field 'container_linear_profile_ripple'", RippleView.class);
    target.ripple_linear_address = Utils.findRequiredViewAsType(source, R.id.ripple_linear_address, "field 'ripple_linear_address'", RippleView.class);
    target.ripple_linear_payment_option = Utils.findRequiredViewAsType(source, R.id.ripple_linear_payment_option, "field 'ripple_linear_payment_option'", RippleView.class);
    target.ripple_linear_saved_dates = Utils.findRequiredViewAsType(source, R.id.ripple_linear_saved_dates, "field 'ripple_linear_saved_dates'", RippleView.class);
    // ripple_login is a RippleView and tv_login a TextView, each bound under an id equal to its
    // field name.
    target.ripple_login = Utils.findRequiredViewAsType(source, R.id.ripple_login, "field 'ripple_login'", RippleView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    // From here the field names use camelCase while the ids stay snake_case:
    // rippleLinearNotification reads R.id.ripple_linear_notification, and the quoted string
    // carries the field name, not the id.
    target.rippleLinearNotification = Utils.findRequiredViewAsType(source, R.id.ripple_linear_notification, "field 'rippleLinearNotification'", RippleView.class);
    // rippleLinearCreation reads R.id.ripple_linear_creation; the id is found by the constant, not
    // by the field name.
    target.rippleLinearCreation = Utils.findRequiredViewAsType(source, R.id.ripple_linear_creation, "field 'rippleLinearCreation'", RippleView.class);
    target.rippleLinearScheduleDeliveries = Utils.findRequiredViewAsType(source, R.id.ripple_linear_schedule_deliveries, "field 'rippleLinearScheduleDeliveries'", RippleView.class);
    target.rippleLinearMyCart = Utils.findRequiredViewAsType(source, R.id.ripple_linear_my_cart, "field 'rippleLinearMyCart'", RippleView.class);
    target.rippleLinearMyOrder = Utils.findRequiredViewAsType(source, R.id.ripple_linear_my_order, "field 'rippleLinearMyOrder'", RippleView.class);
    target.rippleLinearLanguage = Utils.findRequiredViewAsType(source, R.id.ripple_linear_language, "field 'rippleLinearLanguage'", RippleView.class);
    target.rippleLinearTerms = Utils.findRequiredViewAsType(source, R.id.ripple_linear_terms, "field 'rippleLinearTerms'", RippleView.class);
    target.rippleLinearFaq = Utils.findRequiredViewAsType(source, R.id.ripple_linear_faq, "field 'rippleLinearFaq'", RippleView.class);
    target.rippleLinearFeedback = Utils.findRequiredViewAsType(source, R.id.ripple_linear_feedback, "field 'rippleLinearFeedback'", RippleView.class);
    target.rippleLinearRatings = Utils.findRequiredViewAsType(source, R.id.ripple_linear_ratings, "field 'rippleLinearRatings'", RippleView.class);
    target.rippleLinearContactUs = Utils.findRequiredViewAsType(source, R.id.ripple_linear_contact_us, "field 'rippleLinearContactUs'", RippleView.class);
    // ripple_linear_app_link goes back to a field name that matches its id exactly.
    target.ripple_linear_app_link = Utils.findRequiredViewAsType(source, R.id.ripple_linear_app_link, "field 'ripple_linear_app_link'", RippleView.class);
    // cart_quantity_in_settings and tv_login are the only TextViews bound here, and frame_count on
    // the next line is the only FrameLayout.
    target.cart_quantity_in_settings = Utils.findRequiredViewAsType(source, R.id.cart_quantity_in_settings, "field 'cart_quantity_in_settings'", TextView.class);
    target.frame_count = Utils.findRequiredViewAsType(source, R.id.frame_count, "field 'frame_count'", FrameLayout.class);
  }

  /**
   * CallSuper means any subclass overriding unbind must call this version, or these fields are
   * never cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the fields below be cleared after this.target has
    // already been set to null.
    SettingsFragment target = this.target;
    // A second call throws here because the first call set this.target to null, and the fragment's
    // fields are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here in the same order, so the fragment keeps
    // no reference to its destroyed view tree; a field added to the constructor needs a matching
    // line in this list.
    target.profile_settings = null;
    target.view_ch_linear = null;
    target.main_terms_linear = null;
    target.con_ripple_linear_language = null;
    target.con_my_order_main = null;
    target.main_faq_linear = null;
    target.main_feedback_linear = null;
    target.main_rating_linear = null;
    target.main_scdeule_deliveries_linear = null;
    target.main_cart_linear = null;
    target.container_linear_profile = null;
    target.container_linear_payment_option = null;
    target.container_linear_address = null;
    target.container_linear_saved_dates = null;
    target.container_linear_notification = null;
    target.container_linear_schedule_deliveries = null;
    target.container_linear_my_cart = null;
    target.container_linear_my_order = null;
    target.container_linear_language = null;
    target.container_linear_terms = null;
    target.container_linear_feedback = null;
    target.container_linear_ratings = null;
    target.container_linear_contact_us = null;
    // container_linear_profile_ripple is cleared here with the container fields even though it
    // holds a RippleView.
    target.container_linear_profile_ripple = null;
    target.ripple_linear_address = null;
    target.ripple_linear_payment_option = null;
    target.ripple_linear_saved_dates = null;
    target.ripple_login = null;
    target.tv_login = null;
    // The camelCase ripple fields from rippleLinearNotification to rippleLinearContactUs are
    // cleared in the order they were bound.
    target.rippleLinearNotification = null;
    target.rippleLinearCreation = null;
    target.rippleLinearScheduleDeliveries = null;
    target.rippleLinearMyCart = null;
    target.rippleLinearMyOrder = null;
    target.rippleLinearLanguage = null;
    target.rippleLinearTerms = null;
    target.rippleLinearFaq = null;
    target.rippleLinearFeedback = null;
    target.rippleLinearRatings = null;
    target.rippleLinearContactUs = null;
    target.ripple_linear_app_link = null;
    target.cart_quantity_in_settings = null;
    // After this line every bound field on the fragment is null until a new binding is made from a
    // fresh view.
    target.frame_count = null;
  }
}
