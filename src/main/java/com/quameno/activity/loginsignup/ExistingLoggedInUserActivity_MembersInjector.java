/*
 * Dagger members injector that fills every injected field of ExistingLoggedInUserActivity from its
 * providers. injectMembers sets BaseActivity's fields first, then LoginBaseActivity's, then the
 * activity's own four. busProvider is used twice: once for BaseActivity's bus and once for the
 * activity's own bus field. The static inject methods set one own field each and never touch the
 * superclass fields.
 */
package com.quameno.activity.loginsignup;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.LoginSessionController;
import com.quameno.helper.MediaManager;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ExistingLoggedInUserActivity and its superclasses. MediaManager, UserHelper and RestApi go
 * only into ExistingLoggedInUserActivity's own fields.
 */
public final class ExistingLoggedInUserActivity_MembersInjector implements MembersInjector<ExistingLoggedInUserActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * Fills LoginBaseActivity's sessionController; sessionControllerProvider fills BaseActivity's.
   */
  private final Provider<LoginSessionController> loginSessionControllerProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public ExistingLoggedInUserActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<RestApi> restApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.userHelperProvider = userHelperProvider;
    this.restApiProvider = restApiProvider;
  }

  /**
   * Static factory; arguments go to the constructor in the same order.
   */
  public static MembersInjector<ExistingLoggedInUserActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new ExistingLoggedInUserActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        loginSessionControllerProvider,
        mediaManagerProvider,
        userHelperProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(ExistingLoggedInUserActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set superclass first: BaseActivity, then LoginBaseActivity, then ExistingLoggedInUserActivity.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    ((BaseActivity) instance).sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // Without a cast these write the LoginBaseActivity fields, which hide BaseActivity's.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.sessionController = loginSessionControllerProvider.get();
    // Fetched again for LoginBaseActivity's field; it matches BaseActivity's object only if the
    // provider is scoped.
    instance.localPreference = localPreferenceProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
    instance.userHelper = userHelperProvider.get();
    instance.restApi = restApiProvider.get();
    // BaseActivity's bus is package-private; this class keeps its own, from a second get() call.
    instance.bus = busProvider.get();
  }

  /**
   * Sets only mediaManager, from a fresh get() call.
   */
  public static void injectMediaManager(ExistingLoggedInUserActivity instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  /**
   * Sets only userHelper, from a fresh get() call.
   */
  public static void injectUserHelper(ExistingLoggedInUserActivity instance, Provider<UserHelper> userHelperProvider) {
    instance.userHelper = userHelperProvider.get();
  }

  /**
   * Sets only restApi, from a fresh get() call.
   */
  public static void injectRestApi(ExistingLoggedInUserActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  /**
   * Writes the activity's own bus, which is the one its register and unregister calls use;
   * BaseActivity's bus is not changed.
   */
  public static void injectBus(ExistingLoggedInUserActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
