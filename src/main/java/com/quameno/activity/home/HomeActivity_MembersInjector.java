/*
 * Fills the injectable fields of a HomeActivity from six providers supplied at construction. The
 * constructor and the static create factory only store the providers, and nothing is resolved
 * until injectMembers runs. injectMembers first hands the navigation helper and bus providers to
 * BaseActivity_MembersInjector for the base-class fields. It then assigns each HomeActivity field
 * by calling get() on its provider. The static inject methods each set one field and need no
 * injector instance.
 */
package com.quameno.activity.home;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public HomeActivity_MembersInjector(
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

  /**
   * Has the same effect as calling the constructor directly. Providers are stored as given, so a
   * null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new HomeActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target is rejected before any provider is asked for a value, so no get() call runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first. The lines below then assign the HomeActivity fields, and
    // navigationHelper and bus each get a second get() from the same providers, so whether both
    // assignments hold one object depends on how those providers are bound.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Calls get() once and sets only navigationHelper. There is no null check here: under Java's
   * evaluation order get() runs first, and the store into a null instance then throws
   * NullPointerException.
   */
  public static void injectNavigationHelper(
      HomeActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectRestApi(HomeActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  /**
   * Sets only the bus field, with the same evaluation order as the other static injectors, so a
   * null instance is detected after get() has already run.
   */
  public static void injectBus(HomeActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
