/*
 * Builds the settings screen hosted by HomeActivity: a list of ripple rows that open other
 * screens, sign the user in or out, or open the store listing. After Dagger injects the helpers in
 * onCreate, onCreateView binds the views with ButterKnife, makes the fragment the click listener
 * for each row, and sets the cart badge and which rows are visible. onResume repeats the
 * visibility, sign-in label and badge updates so they reflect changes made on other screens. Every
 * tap reaches onClick, which defers the row's action until its ripple animation completes. Login
 * state is read from the host activity's preference object, and sign-in and sign-out go through
 * the host's session controller.
 */
package com.quameno.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.NotificationActivity;
import com.quameno.activity.accountsettings.MySavedDatasActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.contactus.ContactUsActivity;
import com.quameno.activity.faq.FaqActivity;
import com.quameno.activity.feedback.FeedbackActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.languageselection.LanguageSelectionActivity;
import com.quameno.activity.myaddress.MyAdressListActivity;
import com.quameno.activity.mycreations.MyCreationActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.activity.payment.PaymentActivity;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.activity.termsandprivacy.TermsPrivacyActivity;
import com.quameno.helper.CartHelper;
import com.quameno.helper.UserHelper;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

/**
 * The host activity must be a HomeActivity that also implements onSessionFragmentListener;
 * onCreate and onAttach cast to these types and would throw ClassCastException otherwise.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

  Intent mIntent;
  @BindView(R.id.cart_quantity_in_settings)
  TextView cart_quantity_in_settings;
  @BindView(R.id.container_linear_profile)
  LinearLayout container_linear_profile;
  @BindView(R.id.ripple_linear_notification)
  RippleView rippleLinearNotification;
  @BindView(R.id.container_linear_profile_ripple)
  RippleView container_linear_profile_ripple;
  @BindView(R.id.profile_settings)
  LinearLayout profile_settings;
  @BindView(R.id.container_linear_my_order)
  LinearLayout container_linear_my_order;
  @BindView(R.id.container_linear_schedule_deliveries)
  LinearLayout container_linear_schedule_deliveries;
  @BindView(R.id.main_scdeule_deliveries_linear)
  LinearLayout main_scdeule_deliveries_linear;
  @BindView(R.id.ripple_linear_schedule_deliveries)
  RippleView rippleLinearScheduleDeliveries;
  @BindView(R.id.main_cart_linear)
  LinearLayout main_cart_linear;
  @BindView(R.id.main_feedback_linear)
  LinearLayout main_feedback_linear;
  @BindView(R.id.main_terms_linear)
  LinearLayout main_terms_linear;
  @BindView(R.id.main_faq_linear)
  LinearLayout main_faq_linear;
  @BindView(R.id.ripple_linear_address)
  RippleView ripple_linear_address;
  @BindView(R.id.container_linear_address)
  LinearLayout container_linear_address;
  @BindView(R.id.container_linear_payment_option)
  LinearLayout container_linear_payment_option;
  @BindView(R.id.container_linear_saved_dates)
  LinearLayout container_linear_saved_dates;
  @BindView(R.id.ripple_linear_payment_option)
  RippleView ripple_linear_payment_option;
  @BindView(R.id.container_linear_notification)
  LinearLayout container_linear_notification;
  @BindView(R.id.ripple_linear_saved_dates)
  RippleView ripple_linear_saved_dates;
  @BindView(R.id.ripple_linear_creation)
  RippleView rippleLinearCreation;
  @BindView(R.id.main_rating_linear)
  LinearLayout main_rating_linear;
  @BindView(R.id.ripple_linear_faq)
  RippleView rippleLinearFaq;
  @BindView(R.id.ripple_linear_app_link)
  RippleView ripple_linear_app_link;
  @BindView(R.id.ripple_linear_feedback)
  RippleView rippleLinearFeedback;
  @BindView(R.id.ripple_login)
  RippleView ripple_login;
  @BindView(R.id.ripple_linear_contact_us)
  RippleView rippleLinearContactUs;
  @BindView(R.id.ripple_linear_my_order)
  RippleView rippleLinearMyOrder;
  @BindView(R.id.ripple_linear_ratings)
  RippleView rippleLinearRatings;
  @BindView(R.id.container_linear_feedback)
  LinearLayout container_linear_feedback;
  @BindView(R.id.ripple_linear_terms)
  RippleView rippleLinearTerms;
  @BindView(R.id.ripple_linear_language)
  RippleView rippleLinearLanguage;
  @BindView(R.id.ripple_linear_my_cart)
  RippleView rippleLinearMyCart;
  @BindView(R.id.tv_login)
  TextView tv_login;
  private Step step = Step.PROFILE;
  /**
   * Host activity, cast once in onCreate; the click handlers and visibility checks use it for
   * navigation, dialogs, its localPreference and its sessionController.
   */
  HomeActivity activity;
  /**
   * The host seen through the callback interface, assigned in onAttach.
   */
  onSessionFragmentListener onSessionFragmentListener;

  @BindView(R.id.container_linear_contact_us)
  LinearLayout container_linear_contact_us;

  @BindView(R.id.container_linear_terms)
  LinearLayout container_linear_terms;

  @BindView(R.id.container_linear_language)
  LinearLayout container_linear_language;

  @BindView(R.id.con_ripple_linear_language)
  LinearLayout con_ripple_linear_language;

  @BindView(R.id.container_linear_ratings)
  LinearLayout container_linear_ratings;

  @BindView(R.id.con_my_order_main)
  LinearLayout con_my_order_main;

  @BindView(R.id.view_ch_linear)
  LinearLayout view_ch_linear;

  @BindView(R.id.container_linear_my_cart)
  LinearLayout container_linear_my_cart;

  @BindView(R.id.frame_count)
  FrameLayout frame_count;
  /**
   * The injected helpers stay null until onCreate runs the main component's inject, so no view
   * setup or click handling may happen before that.
   */
  @Inject
  LocalPreference localPreference;
  @Inject
  UserHelper userHelper;

  @Inject
  CartHelper cartHelper;

  @Inject
  NavigationHelper navigationHelper;
  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
   * bound view fields must not be used.
   */
  Unbinder unbinder;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first because countLayout and the click handlers depend on cartHelper
    // and navigationHelper.
    MainApplication.getInstance().getMainComponent().inject(this);
    // onAttach runs before onCreate, so getActivity already returns the host here.
    activity = (HomeActivity) getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_settings, container, false);
    // Binding has to come before the three calls below, since each of them reads @BindView fields
    // that are null until this point.
    unbinder = ButterKnife.bind(this, view);
    initClicks();
    countLayout();
    accountVisibility();
    return view;
  }

  /**
   * Makes this fragment the click listener for every tappable row, so all taps arrive in onClick
   * and are told apart by view id.
   */
  private void initClicks() {
    container_linear_profile_ripple.setOnClickListener(this);
    ripple_linear_address.setOnClickListener(this);
    ripple_linear_payment_option.setOnClickListener(this);
    ripple_linear_saved_dates.setOnClickListener(this);
    rippleLinearNotification.setOnClickListener(this);
    rippleLinearCreation.setOnClickListener(this);
    rippleLinearScheduleDeliveries.setOnClickListener(this);
    rippleLinearMyCart.setOnClickListener(this);
    rippleLinearMyOrder.setOnClickListener(this);
    rippleLinearLanguage.setOnClickListener(this);
    rippleLinearTerms.setOnClickListener(this);
    rippleLinearFaq.setOnClickListener(this);
    rippleLinearFeedback.setOnClickListener(this);
    rippleLinearRatings.setOnClickListener(this);
    rippleLinearContactUs.setOnClickListener(this);
    ripple_linear_app_link.setOnClickListener(this);
    ripple_login.setOnClickListener(this);
  }

  //to check whether account visible or not
  private void accountVisibility() {
    // Logged out: the account-only rows are hidden, while view_ch_linear, terms, contact us and
    // the sign-in row are shown.
    if (!((HomeActivity) activity).localPreference.isLoggedIn()) {
        profile_settings.setVisibility(View.GONE);
        container_linear_address.setVisibility(View.GONE);
        container_linear_payment_option.setVisibility(View.GONE);
        container_linear_saved_dates.setVisibility(View.GONE);
        container_linear_notification.setVisibility(View.GONE);
      main_scdeule_deliveries_linear.setVisibility(View.GONE);
      main_cart_linear.setVisibility(View.GONE);
      con_my_order_main.setVisibility(View.GONE);
      main_feedback_linear.setVisibility(View.GONE);
      main_rating_linear.setVisibility(View.GONE);
        rippleLinearCreation.setVisibility(View.GONE);
      view_ch_linear.setVisibility(View.VISIBLE);
      main_terms_linear.setVisibility(View.VISIBLE);
      rippleLinearContactUs.setVisibility(View.VISIBLE);
      ripple_login.setVisibility(View.VISIBLE);
    } else {
      // Logged in: view_ch_linear is hidden and the profile, address, saved dates, notification,
      // delivery, cart, order, feedback and rating rows are shown.
      view_ch_linear.setVisibility(View.GONE);
      profile_settings.setVisibility(View.VISIBLE);
      container_linear_address.setVisibility(View.VISIBLE);
      // The payment option row and the creation row are hidden in both login states.
      container_linear_payment_option.setVisibility(View.GONE);
      container_linear_saved_dates.setVisibility(View.VISIBLE);
      container_linear_notification.setVisibility(View.VISIBLE);
      main_scdeule_deliveries_linear.setVisibility(View.VISIBLE);
      main_cart_linear.setVisibility(View.VISIBLE);
      con_my_order_main.setVisibility(View.VISIBLE);
      main_feedback_linear.setVisibility(View.VISIBLE);
      main_rating_linear.setVisibility(View.VISIBLE);
      rippleLinearCreation.setVisibility(View.GONE);
      main_terms_linear.setVisibility(View.VISIBLE);
      rippleLinearContactUs.setVisibility(View.VISIBLE);
      ripple_login.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings; the view fields are stale from here until onCreateView
    // binds a new view.
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rerun on every resume because login state and cart contents can change on other screens, for
    // example after signing in or editing the cart.
    accountVisibility();
    // The sign-in label is set only here; onResume always follows onCreateView, so the label is
    // correct before the user can tap the row.
    setLoginStatus();
    countLayout();
  }

  private void setLoginStatus() {
    // The label chosen here later decides what the login row does, so it has to match the stored
    // login state.
    if (((HomeActivity) activity).localPreference.isLoggedIn()) {
      tv_login.setText(R.string.signout);
    } else {
      tv_login.setText(R.string.signin);
    }
  }

  //cart count
  private void countLayout() {
    // Example: an empty cart hides both the badge text and its frame, while a cart with 3 items
    // shows both with the text "3".
    if (cartHelper.getCart().getItems().size() == 0) {
      cart_quantity_in_settings.setVisibility(View.GONE);
      frame_count.setVisibility(View.GONE);
    } else {
      System.out.println("items in cart..... " + cartHelper.getCart().getItems().size());
      cart_quantity_in_settings.setVisibility(View.VISIBLE);
      // Concatenating with an empty string passes a String; passing the int alone would make
      // setText treat it as a string resource id.
      cart_quantity_in_settings.setText("" + cartHelper.getCart().getItems().size());
      frame_count.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View v) {
    // Each case only installs a ripple-complete listener on the tapped row, so the real action
    // runs when the ripple animation ends rather than at the moment of the tap.
    switch (v.getId()) {

      case R.id.ripple_linear_app_link: {
        ripple_linear_app_link.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
          @Override
          public void onComplete(RippleView rippleView) {
            Toast.makeText(activity, activity.getString(R.string.will_back_soon), Toast.LENGTH_SHORT).show();
          }
        });
      }
      break;

      case R.id.ripple_login: {
        ripple_login.setOnRippleCompleteListener(rippleView -> {
          // The label text, not the stored login state, picks the branch: the sign-out text asks
          // for confirmation, the sign-in text starts login, and any other text does nothing.
          if (tv_login.getText().equals(getResources().getString(R.string.signout))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.sure_logout);
            builder.setPositiveButton(getString(R.string.ok_txt), (dialog, which) -> {
              // Steps run in this order: restart the Home task, empty and save the cart, reset the
              // user data, remove the session, clear the saved cart address, then relabel the row.
              // An exception is printed and swallowed, so every step after the failing one is
              // skipped without telling the user.
              try {
                dialog.dismiss();
                navigationHelper.navigateWithClearTask(activity, HomeActivity.class);
                cartHelper.updateCart(cartHelper.getCart().removeAllCartItems());
                localPreference.initiateUser();
                ((HomeActivity) activity).sessionController.removeSession();
                localPreference.setLastSelectedCartAddress(null);
                // Relabelling makes a second tap on this row start sign-in instead of offering
                // sign-out again.
                tv_login.setText(getResources().getString(R.string.signin));
              } catch (Exception e) {
                e.printStackTrace();
              }
            });
            builder.setNegativeButton(getString(R.string.cancel),
            (dialog, which) -> dialog.dismiss());
            builder.create().show();
          } else if (tv_login.getText().equals(getResources().getString(R.string.signin))) {
            ((HomeActivity) activity).sessionController.makeLogin();
          }
        });
      }
      break;

      case R.id.container_linear_profile_ripple: {
        container_linear_profile_ripple.setOnRippleCompleteListener(rippleView -> {
          gotoProfile();
        });
      }
      break;

      case R.id.ripple_linear_address: {
        ripple_linear_address.setOnRippleCompleteListener(rippleView -> {
          gotoAddress();
        });
      }
      break;

      case R.id.ripple_linear_saved_dates: {
        ripple_linear_saved_dates.setOnRippleCompleteListener(rippleView -> {
          gotoSavedDates();
        });
      }
      break;

      case R.id.ripple_linear_notification: {
        rippleLinearNotification.setOnRippleCompleteListener(rippleView -> {
          navigationHelper.navigateOnly(activity, NotificationActivity.class);
        });
      }
      break;

      case R.id.ripple_linear_creation: {
        rippleLinearCreation.setOnRippleCompleteListener(rippleView -> {
          gotoCreation();
        });
      }
      break;

      case R.id.ripple_linear_my_order: {
        rippleLinearMyOrder.setOnRippleCompleteListener(rippleView -> {
          gotoOrders();
        });
      }
      break;

      case R.id.ripple_linear_schedule_deliveries: {
        rippleLinearScheduleDeliveries.setOnRippleCompleteListener(rippleView -> {
          goToScheduledDeliveries();
        });
      }
      break;

      case R.id.ripple_linear_my_cart: {
        rippleLinearMyCart.setOnRippleCompleteListener(rippleView -> {
          navigationHelper.navigateOnly(activity, CartListActivity.class);
        });
      }
      break;

      case R.id.ripple_linear_feedback: {
        rippleLinearFeedback.setOnRippleCompleteListener(rippleView -> {
          gotoFeedback();
        });
      }
      break;

      case R.id.ripple_linear_ratings: {
        // open the store listing, falling back to the web page when no store app is installed
        rippleLinearRatings.setOnRippleCompleteListener(rippleView -> {
          try {
            // Both URIs carry this app's package name, so either way the listing opened is this
            // app's own.
            startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + getContext().getPackageName())));
          } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
          }
        });
      }
      break;

      case R.id.ripple_linear_faq: {
        rippleLinearFaq.setOnRippleCompleteListener(rippleView -> {
          navigationHelper.navigateOnly(activity, FaqActivity.class);
        });
      }
      break;

      case R.id.ripple_linear_language: {

        rippleLinearLanguage.setOnRippleCompleteListener(rippleView -> {
          navigationHelper.navigateOnly(activity, LanguageSelectionActivity.class);
        });

      }
      break;

      case R.id.ripple_linear_terms: {
        rippleLinearTerms.setOnRippleCompleteListener(rippleView -> {
          navigationHelper.navigateOnly(activity, TermsPrivacyActivity.class);
        });
      }
      break;

      case R.id.ripple_linear_contact_us: {
        rippleLinearContactUs.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
          @Override
          public void onComplete(RippleView rippleView) {
            navigationHelper.navigateOnly(activity, ContactUsActivity.class);
          }
        });
      }
      break;

      case R.id.ripple_linear_payment_option: {
        // Unlike the other rows, the shared CompletePayment flag is cleared at tap time, before
        // the ripple finishes and before PaymentActivity opens.
        Constant.CompletePayment = false;
        ripple_linear_payment_option.setOnRippleCompleteListener(rippleView -> {
          navigationHelper.navigateOnly(activity, PaymentActivity.class);
        });
      }
      break;

    }
  }

  //Go with orders status
  private void goToScheduledDeliveries() {
    // Opens the same order list as gotoOrders, differing only in that is_order_delivered is false
    // here and true there.
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_order_delivered", false);
    navigationHelper.navigate(activity, OrderListActivity.class, false, bundle);
  }

  //Go with address
  private void gotoAddress() {
    navigationHelper.navigateOnly(activity, MyAdressListActivity.class);
  }

  //Go with feedback
  private void gotoFeedback() {
    navigationHelper.navigateOnly(activity, FeedbackActivity.class);
  }

  //Go with profile
  private void gotoProfile() {
    navigationHelper.navigateOnly(activity, ProfileActivity.class);
  }

  @Override
  public void onSessionFetched() {
    // Guarded because the host's session controller may be null at this point; when present, the
    // session is requested with a null argument.
    if (((HomeActivity) activity).sessionController != null) {
      ((HomeActivity) activity).sessionController.getSession(null);
    }
  }

  //Go with order status
  private void gotoOrders() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_order_delivered", true);
    navigationHelper.navigate(activity, OrderListActivity.class, false, bundle);
  }

  //Go with creation
  private void gotoCreation() {
    // The shared static IS_DESIGN flag is reset to false before MyCreationActivity opens.
    Constant.IS_DESIGN = false;
    navigationHelper.navigateOnly(activity, MyCreationActivity.class);
  }

  //Go with date
  private void gotoSavedDates() {
    navigationHelper.navigateOnly(activity, MySavedDatasActivity.class);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the host does not implement onSessionFragmentListener; since
    // this runs before onCreate, the reference is ready before any view exists.
    onSessionFragmentListener = (onSessionFragmentListener) ((Activity) context);
  }

  /**
   * Callback contract the host activity has to implement for onAttach to succeed.
   */
  public interface onSessionFragmentListener {
    void performHomeActivity();
  }

  private enum Step {
    PROFILE, ADDRESS, SAVED_DATES, CREATION, ORDERS, DELIVERIES, FEEDBACK
  }
}
