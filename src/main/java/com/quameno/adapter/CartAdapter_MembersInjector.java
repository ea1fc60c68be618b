/*
 * Fills the navigationHelper, dateHelper, mediaManager and bus fields of a CartAdapter from four
 * Providers given at construction; create is only a static route to the constructor. injectMembers
 * checks the target for null, then calls get() once on each provider per call, in that field
 * order. The four static inject methods each set a single field from a provider the caller passes
 * in, without the null check, so a null instance fails on the field write with a
 * NullPointerException.
 */
package com.quameno.adapter;

import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers only and keeps no reference to any CartAdapter it fills.
 */
public final class CartAdapter_MembersInjector implements MembersInjector<CartAdapter> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<Bus> busProvider;

  public CartAdapter_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<Bus> busProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CartAdapter> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<Bus> busProvider) {
    return new CartAdapter_MembersInjector(
        navigationHelperProvider, dateHelperProvider, mediaManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(CartAdapter instance) {
    // Rejecting null here means no provider is asked for a value when the target is missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationHelper = navigationHelperProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectNavigationHelper(
      CartAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectDateHelper(CartAdapter instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectMediaManager(
      CartAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectBus(CartAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
