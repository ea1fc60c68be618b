/*
 * Fills the five injected fields of a BaseActivity (navigation helper, session controller, event
 * bus, local preferences and cart helper) from Dagger providers. The providers are captured once,
 * through the constructor or the static create factory. Each injectMembers call then asks every
 * provider for get() and writes each result into the activity's package-visible fields. Two static
 * helpers each set a single field from a provider passed in for that one call.
 */
package com.quameno;

import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * Providers are only stored here; no get() runs until injectMembers is called.
   */
  public BaseActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface for callers that only need
   * injection.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new BaseActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails with a NullPointerException before any provider is touched, so no
    // provider work happens for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. Whether a get() returns a shared or a new object
    // depends on how that provider is bound, not on this class.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.sessionController = sessionControllerProvider.get();
    instance.bus = busProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
  }

  /**
   * Sets only navigationHelper and leaves the other four fields alone; the provider is used once
   * and not kept.
   */
  public static void injectNavigationHelper(
      BaseActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(BaseActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
