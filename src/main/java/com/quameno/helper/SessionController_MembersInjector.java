/*
 * Fills SessionController's four @Inject fields from providers captured at construction. These
 * must be set before the controller runs: getSession and removeSession read context for
 * LocalPreference and call restApi. makeLogin uses navigationHelper or, with no screen in front,
 * context to start the login screen. injectMembers sets all four in one call, while each static
 * inject method sets one field from a provider given to it.
 */
package com.quameno.helper;

import android.content.Context;

import com.quameno.api.RestApi;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionController_MembersInjector implements MembersInjector<SessionController> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public SessionController_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<RestApi> restApiProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.restApiProvider = restApiProvider;
  }

  public static MembersInjector<SessionController> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new SessionController_MembersInjector(
        contextProvider, busProvider, navigationHelperProvider, restApiProvider);
  }

  @Override
  public void injectMembers(SessionController instance) {
    // Fails with a message before any provider is asked, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked in field order, and get() may or may not yield a fresh object depending
    // on the binding.
    instance.context = contextProvider.get();
    instance.bus = busProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.restApi = restApiProvider.get();
  }

  /**
   * No null check here; a null instance throws on the assignment.
   */
  public static void injectContext(SessionController instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectBus(SessionController instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectNavigationHelper(
      SessionController instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectRestApi(SessionController instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }
}
