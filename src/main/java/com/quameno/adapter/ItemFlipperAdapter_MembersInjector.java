/*
 * Copies values from six Providers, fixed by the constructor, into an ItemFlipperAdapter; create
 * is only a static route to the constructor. injectMembers checks for null first, then calls get()
 * once on each provider per call. The six static inject methods each set one field from a provider
 * passed per call, with no null check.
 */
package com.quameno.adapter;

import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ItemFlipperAdapter: sets its six injected fields.
 */
public final class ItemFlipperAdapter_MembersInjector implements MembersInjector<ItemFlipperAdapter> {
  /**
   * The constructor and create take the providers in this declaration order: restApi first, then
   * localPreference, sessionController, navigationHelper, bus and cartHelper.
   */
  private final Provider<RestApi> restApiProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public ItemFlipperAdapter_MembersInjector(
      Provider<RestApi> restApiProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.restApiProvider = restApiProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.busProvider = busProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  /**
   * Returns a new injector on each call; none is cached.
   */
  public static MembersInjector<ItemFlipperAdapter> create(
      Provider<RestApi> restApiProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new ItemFlipperAdapter_MembersInjector(
        restApiProvider,
        localPreferenceProvider,
        sessionControllerProvider,
        navigationHelperProvider,
        busProvider,
        cartHelperProvider);
  }

  @Override
  public void injectMembers(ItemFlipperAdapter instance) {
    // A null target throws before any provider is asked for a value, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are requested in this order, not the constructor's: localPreference,
    // navigationHelper, restApi, sessionController, bus, cartHelper.
    instance.localPreference = localPreferenceProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.sessionController = sessionControllerProvider.get();
    instance.bus = busProvider.get();
    instance.cartHelper = cartHelperProvider.get();
  }

  public static void injectLocalPreference(
      ItemFlipperAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectNavigationHelper(
      ItemFlipperAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * The static setters let a single field be refilled from any provider and leave the other five
   * as they are.
   */
  public static void injectRestApi(ItemFlipperAdapter instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectSessionController(
      ItemFlipperAdapter instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectBus(ItemFlipperAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectCartHelper(
      ItemFlipperAdapter instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }
}
