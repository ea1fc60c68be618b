/*
 * Holds a provider for each of MyOrderAdapter's six injected fields and writes them into an
 * existing adapter. injectMembers checks the instance, then calls get on each provider once per
 * run, in declaration order. Whether that returns a shared object or a new one is decided by the
 * provider. The static inject methods do the same for one field at a time and skip the null check.
 */
package com.quameno.adapter;

import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the six injected fields of an already constructed
 * MyOrderAdapter from their providers.
 */
public final class MyOrderAdapter_MembersInjector implements MembersInjector<MyOrderAdapter> {
  /**
   * The provider is kept rather than its value, so every injection asks it again.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public MyOrderAdapter_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<Bus> busProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.restApiProvider = restApiProvider;
    this.busProvider = busProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  public static MembersInjector<MyOrderAdapter> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<Bus> busProvider,
      Provider<CartHelper> cartHelperProvider) {
    // This only forwards to the constructor, with the arguments in the same order.
    return new MyOrderAdapter_MembersInjector(navigationHelperProvider, mediaManagerProvider, dateHelperProvider, restApiProvider, busProvider, cartHelperProvider);
  }

  @Override
  public void injectMembers(MyOrderAdapter instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, so a provider that throws leaves the later fields unset.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.bus = busProvider.get();
    instance.cartHelper = cartHelperProvider.get();
  }

  /**
   * Each static setter writes one field with no null check, so a null instance fails with a
   * NullPointerException on the assignment.
   */
  public static void injectNavigationHelper(MyOrderAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectMediaManager(MyOrderAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectDateHelper(MyOrderAdapter instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectRestApi(MyOrderAdapter instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectBus(MyOrderAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectCartHelper(MyOrderAdapter instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }
}
