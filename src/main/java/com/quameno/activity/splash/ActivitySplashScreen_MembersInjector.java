/*
 * Writes ActivitySplashScreen's dependencies from six providers given at construction.
 * injectMembers sets the base-class fields first, partly through BaseActivity_MembersInjector's
 * static helpers and partly by direct assignment, and sets the subclass's restApi last. Each call
 * asks every provider anew. Whether two injected activities share objects therefore depends on how
 * each provider is scoped.
 */
package com.quameno.activity.splash;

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
 * Injects ActivitySplashScreen: the fields it shares with BaseActivity, then its own restApi.
 */
public final class ActivitySplashScreen_MembersInjector implements MembersInjector<ActivitySplashScreen> {
  /**
   * Set once in the constructor and read on every injectMembers call.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public ActivitySplashScreen_MembersInjector(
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
   * Static factory equal to calling the constructor. It adds no checks of its own.
   */
  public static MembersInjector<ActivitySplashScreen> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new ActivitySplashScreen_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(ActivitySplashScreen instance) {
    // Null is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helper receives the provider itself and calls get on it.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // navigationHelperProvider is asked a second time here. This field and the one set through the
    // base helper hold the same object only if the provider returns a shared instance.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.restApi = restApiProvider.get();
  }

  /**
   * Sets restApi alone, asking its provider once.
   */
  public static void injectRestApi(ActivitySplashScreen instance,
      Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }
}
