/*
 * Fills CartHelper's three injected fields from their providers. injectMembers asks each provider
 * once per call, and each static inject method sets a single field. The fields are
 * package-private, which is what lets this class in the same package assign them.
 */
package com.quameno.helper;

import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartHelper_MembersInjector implements MembersInjector<CartHelper> {
  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<DateHelper> dateHelperProvider;

  public CartHelper_MembersInjector(
      Provider<LocalPreference> localPreferenceProvider,
      Provider<Bus> busProvider,
      Provider<DateHelper> dateHelperProvider) {
    this.localPreferenceProvider = localPreferenceProvider;
    this.busProvider = busProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<CartHelper> create(
      Provider<LocalPreference> localPreferenceProvider,
      Provider<Bus> busProvider,
      Provider<DateHelper> dateHelperProvider) {
    return new CartHelper_MembersInjector(localPreferenceProvider, busProvider, dateHelperProvider);
  }

  @Override
  public void injectMembers(CartHelper instance) {
    // A null instance fails at once with a NullPointerException instead of failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes new values from the providers; whether these are shared instances depends on
    // how the providers are scoped.
    instance.localPreference = localPreferenceProvider.get();
    instance.bus = busProvider.get();
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectLocalPreference(
      CartHelper instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectBus(CartHelper instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectDateHelper(CartHelper instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
