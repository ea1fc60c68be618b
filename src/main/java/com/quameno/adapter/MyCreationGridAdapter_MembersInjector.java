/*
 * Dagger members injector for MyCreationGridAdapter. It holds one provider for each of four fields
 * (navigation helper, event bus, local preference and cart helper) and writes them into an
 * existing instance. injectMembers sets all four after a null check and calls each provider's get
 * once per call. The static inject methods set one field each without that check.
 */
package com.quameno.adapter;

import com.quameno.helper.CartHelper;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCreationGridAdapter_MembersInjector implements MembersInjector<MyCreationGridAdapter> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public MyCreationGridAdapter_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  public static MembersInjector<MyCreationGridAdapter> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new MyCreationGridAdapter_MembersInjector(
        navigationHelperProvider, busProvider, localPreferenceProvider, cartHelperProvider);
  }

  @Override
  public void injectMembers(MyCreationGridAdapter instance) {
    // A null instance is rejected before any field is written, so a failed call leaves nothing
    // half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationHelper = navigationHelperProvider.get();
    // This is the bus the adapter posts picked positions and delete requests on.
    instance.bus = busProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    // Fields are written in this order, so a provider that throws leaves the later fields unset.
    instance.cartHelper = cartHelperProvider.get();
  }

  /**
   * Each static setter writes a single field and does no null check, so a null instance fails with
   * a NullPointerException on the assignment.
   */
  public static void injectNavigationHelper(
      MyCreationGridAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(MyCreationGridAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectLocalPreference(
      MyCreationGridAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectCartHelper(
      MyCreationGridAdapter instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }
}
