/*
 * Fills the injectable fields of a FlowerFilterActivity from six providers that the constructor,
 * or the static create factory, only stores. No provider is asked for a value until injectMembers
 * runs. That method rejects a null target, passes the navigation helper and bus through
 * BaseActivity_MembersInjector, and assigns the remaining fields directly. The two static inject
 * methods each set one field, for callers that need only that field.
 */
package com.quameno.activity.filter;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowerFilterActivity_MembersInjector implements MembersInjector<FlowerFilterActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> mRestApiProvider;

  public FlowerFilterActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.mRestApiProvider = mRestApiProvider;
  }

  public static MembersInjector<FlowerFilterActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    return new FlowerFilterActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        mRestApiProvider);
  }

  /**
   * Each provider's get runs at injection time, so whether fields share an instance depends on how
   * each provider is scoped. navigationHelperProvider is asked twice: once through the base-class
   * setter and once for the navigationHelper field below.
   */
  @Override
  public void injectMembers(FlowerFilterActivity instance) {
    // Fails before any provider is called, so a null target triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    // Fills the navigationHelper field reached through FlowerFilterActivity with a second get
    // call, separate from the base-class injection above.
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets only mRestApi and does no null check, so a null instance throws on the field write after
   * the provider has already been called.
   */
  public static void injectMRestApi(FlowerFilterActivity instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectNavigationHelper(FlowerFilterActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
