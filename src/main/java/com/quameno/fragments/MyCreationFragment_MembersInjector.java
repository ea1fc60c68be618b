/*
 * Fills a MyCreationFragment's RestApi, Bus and NavigationHelper fields from three providers given
 * at construction. injectMembers rejects a null fragment, then calls get on each provider once and
 * assigns the results in turn. Each static inject method sets one field from a provider passed to
 * it directly.
 */
package com.quameno.fragments;

import com.quameno.api.RestApi;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCreationFragment_MembersInjector implements MembersInjector<MyCreationFragment> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public MyCreationFragment_MembersInjector(
      Provider<RestApi> restApiProvider,
      Provider<Bus> busProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    // The providers are stored, not resolved, so each injectMembers call asks them for values
    // anew.
    this.restApiProvider = restApiProvider;
    this.busProvider = busProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<MyCreationFragment> create(Provider<RestApi> restApiProvider,
      Provider<Bus> busProvider, Provider<NavigationHelper> navigationHelperProvider) {
    return new MyCreationFragment_MembersInjector(restApiProvider, busProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(MyCreationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.restApi = restApiProvider.get();
    instance.bus = busProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these do no null check, so a null instance fails with a
   * NullPointerException at the assignment.
   */
  public static void injectRestApi(MyCreationFragment instance,
      Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectBus(MyCreationFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectNavigationHelper(MyCreationFragment instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
