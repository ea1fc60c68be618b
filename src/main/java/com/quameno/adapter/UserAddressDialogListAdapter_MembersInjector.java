/*
 * Builds from three providers and uses them to fill the bus, mRestApi and navigationHelper fields
 * of UserAddressDialogListAdapter, in that order, once injectMembers has rejected a null target.
 * create only wraps the constructor. The three static methods each set one field from a provider
 * passed in and skip the null check.
 */
package com.quameno.adapter;

import com.quameno.api.RestApi;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAddressDialogListAdapter_MembersInjector
    implements MembersInjector<UserAddressDialogListAdapter> {
  /**
   * Providers are stored rather than values, so each injection takes fresh get() results.
   */
  private final Provider<Bus> busProvider;

  private final Provider<RestApi> mRestApiProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public UserAddressDialogListAdapter_MembersInjector(
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.busProvider = busProvider;
    this.mRestApiProvider = mRestApiProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<UserAddressDialogListAdapter> create(
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new UserAddressDialogListAdapter_MembersInjector(
        busProvider, mRestApiProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(UserAddressDialogListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, which needs them package-private and this class in the
    // adapter's package.
    instance.bus = busProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets bus alone; the other two fields are left as they are.
   */
  public static void injectBus(UserAddressDialogListAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMRestApi(
      UserAddressDialogListAdapter instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectNavigationHelper(
      UserAddressDialogListAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
