/*
 * Fills the navigationHelper, bus, localPreference and cartHelper fields of a CreationGridAdapter
 * from four Providers fixed at construction; create is a static route to the constructor.
 * injectMembers rejects a null target, then calls get() once on each provider per call, in field
 * order. The four static inject methods set one field each from a provider passed per call and
 * skip the null check.
 */
package com.quameno.adapter;

import com.quameno.helper.CartHelper;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the providers and never a reference to an adapter, so one injector can fill any
 * number of adapters.
 */
public final class CreationGridAdapter_MembersInjector implements MembersInjector<CreationGridAdapter> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public CreationGridAdapter_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  public static MembersInjector<CreationGridAdapter> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new CreationGridAdapter_MembersInjector(
        navigationHelperProvider, busProvider, localPreferenceProvider, cartHelperProvider);
  }

  @Override
  public void injectMembers(CreationGridAdapter instance) {
    // The NullPointerException comes before any provider is touched, so a null target leaves no
    // provider value requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationHelper = navigationHelperProvider.get();
    instance.bus = busProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
  }

  public static void injectNavigationHelper(
      CreationGridAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(CreationGridAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectLocalPreference(
      CreationGridAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  /**
   * Like the other static setters, this reads the provider on every call, so calling it twice asks
   * the provider twice.
   */
  public static void injectCartHelper(
      CreationGridAdapter instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }
}
