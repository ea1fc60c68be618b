/*
 * Fills the six injectable fields of a ScheduleGroupAdapter from Dagger providers. The providers
 * are captured once, through the constructor or the create factory, and are only read when
 * injectMembers runs. That method calls get() on each provider and writes the result straight into
 * the adapter's fields, so those fields must stay non-private and in this package. The static
 * inject methods set one field at a time from a provider the caller passes in.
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

public final class ScheduleGroupAdapter_MembersInjector implements MembersInjector<ScheduleGroupAdapter> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public ScheduleGroupAdapter_MembersInjector(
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

  /**
   * Returns a new injector around the same six providers without checking them, so a null provider
   * only fails later, when get() is called on it.
   */
  public static MembersInjector<ScheduleGroupAdapter> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<Bus> busProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new ScheduleGroupAdapter_MembersInjector(navigationHelperProvider, mediaManagerProvider, dateHelperProvider, restApiProvider, busProvider, cartHelperProvider);
}


  @Override
  public void injectMembers(ScheduleGroupAdapter instance) {
    // A null adapter is rejected before any provider is called, so no get() runs for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes whatever its provider's get() returns; whether that is a shared or a new
    // object depends on how the provider was bound.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.bus = busProvider.get();
    instance.cartHelper = cartHelperProvider.get();
  }

  /**
   * These single-field setters have no null check, and by Java's assignment order the provider's
   * get() still runs before a null instance throws on the field write.
   */
  public static void injectNavigationHelper(ScheduleGroupAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectMediaManager(ScheduleGroupAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectDateHelper(ScheduleGroupAdapter instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectRestApi(ScheduleGroupAdapter instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectBus(ScheduleGroupAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectCartHelper(ScheduleGroupAdapter instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }
}
