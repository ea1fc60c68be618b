/*
 * Fills the bus, mRestApi, navigationHelper and localPreference fields of UserAddressListAdapter
 * from four providers given to its constructor or to create. injectMembers checks the target for
 * null and then writes all four in field order. The four static methods each set one field from a
 * caller's provider and skip that check. The fields are package-private, so the writes only
 * compile from the adapter's package.
 */
package com.quameno.adapter;

import com.quameno.api.RestApi;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAddressListAdapter_MembersInjector
    implements MembersInjector<UserAddressListAdapter> {
  private final Provider<Bus> busProvider;

  private final Provider<RestApi> mRestApiProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  public UserAddressListAdapter_MembersInjector(
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LocalPreference> localPreferenceProvider) {
    this.busProvider = busProvider;
    this.mRestApiProvider = mRestApiProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.localPreferenceProvider = localPreferenceProvider;
  }

  public static MembersInjector<UserAddressListAdapter> create(
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LocalPreference> localPreferenceProvider) {
    return new UserAddressListAdapter_MembersInjector(
        busProvider, mRestApiProvider, navigationHelperProvider, localPreferenceProvider);
  }

  @Override
  public void injectMembers(UserAddressListAdapter instance) {
    // A null target fails with this message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    // localPreference has to be set before any delete tap, because the adapter's delete handler
    // reads the saved cart address from it.
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectBus(UserAddressListAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMRestApi(
      UserAddressListAdapter instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectNavigationHelper(
      UserAddressListAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets localPreference alone, from the provider passed in.
   */
  public static void injectLocalPreference(
      UserAddressListAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
