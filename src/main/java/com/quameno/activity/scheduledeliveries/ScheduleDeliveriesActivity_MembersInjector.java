/*
 * Fills the activity's injected fields from Dagger providers. create wraps one provider per
 * dependency; injectMembers fills the base-class fields first, partly through
 * BaseActivity_MembersInjector, then this class's restApi, navigationHelper and bus. The static
 * inject methods set a single field each from a provider.
 */
package com.quameno.activity.scheduledeliveries;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDeliveriesActivity_MembersInjector implements MembersInjector<ScheduleDeliveriesActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public ScheduleDeliveriesActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.restApiProvider = restApiProvider;
  }

  public static MembersInjector<ScheduleDeliveriesActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new ScheduleDeliveriesActivity_MembersInjector(
        navigationHelperProvider, sessionControllerProvider, busProvider, localPreferenceProvider, cartHelperProvider, restApiProvider);
  }

  @Override
  public void injectMembers(ScheduleDeliveriesActivity instance) {
    // Rejects a null activity before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Navigation helper and bus are requested here for the base class and again at the end for
    // this class; each get() is a separate call, so both fields share one instance only if the
    // provider returns the same object.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // localPreference and sessionController are the fields getBoquetDetails reads to decide
    // whether to fetch or request a session.
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Sets only restApi, leaving every other field untouched.
   */
  public static void injectRestApi(ScheduleDeliveriesActivity instance,
      Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectNavigationHelper(ScheduleDeliveriesActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(ScheduleDeliveriesActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
