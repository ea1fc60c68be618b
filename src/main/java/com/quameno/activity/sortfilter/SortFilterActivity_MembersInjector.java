/*
 * Wires the dependencies of a SortFilterActivity. Its six providers arrive through create or the
 * constructor and are held until injectMembers fills the screen. The bus and navigation providers
 * go through BaseActivity_MembersInjector, while the other base fields and restApi are assigned
 * here. The two static inject methods each refill one field on their own.
 */
package com.quameno.activity.sortfilter;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a SortFilterActivity from the providers it holds. Every field
 * gets its own get() call each time a new instance is injected.
 */
public final class SortFilterActivity_MembersInjector
    implements MembersInjector<SortFilterActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * Extra provider beside the five shared with BaseActivity; it fills the screen's restApi.
   */
  private final Provider<RestApi> restApiProvider;

  /**
   * Keeps the providers only; no get() runs here, so a null argument is noticed when injectMembers
   * first calls get() on it.
   */
  public SortFilterActivity_MembersInjector(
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
   * Static factory returning a new injector over the same six providers, in the constructor's
   * order.
   */
  public static MembersInjector<SortFilterActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new SortFilterActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(SortFilterActivity instance) {
    // A null target throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Navigation is injected twice, once via BaseActivity_MembersInjector and once in the
    // assignment below, each from a separate use of the provider; whether both fields end up equal
    // depends on what the provider returns.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.restApi = restApiProvider.get();
  }

  public static void injectNavigationHelper(
      SortFilterActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Refills only restApi with one get(); no other field changes.
   */
  public static void injectRestApi(
      SortFilterActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }
}
