/*
 * Sets a DesignFragment's RestApi, event bus and NavigationHelper fields from three providers,
 * following Dagger's MembersInjector contract. injectMembers fills all three with one get per
 * provider, while the static inject methods each set a single field from a provider passed in.
 */
package com.quameno.fragments;

import com.quameno.api.RestApi;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignFragment_MembersInjector implements MembersInjector<DesignFragment> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public DesignFragment_MembersInjector(
      Provider<RestApi> restApiProvider,
      Provider<Bus> busProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.restApiProvider = restApiProvider;
    this.busProvider = busProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<DesignFragment> create(
      Provider<RestApi> restApiProvider,
      Provider<Bus> busProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new DesignFragment_MembersInjector(
        restApiProvider, busProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(DesignFragment instance) {
    // Rejects null with a named message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.restApi = restApiProvider.get();
    instance.bus = busProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectRestApi(
      DesignFragment instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  /**
   * Sets only the bus field; restApi and navigationHelper keep whatever they held.
   */
  public static void injectBus(DesignFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectNavigationHelper(
      DesignFragment instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
