/*
 * Fills HashTagAdapter's four @Inject fields (bus, REST API, navigation helper, local preferences)
 * from Dagger providers. create and the constructor only store the providers, so nothing is
 * fetched until injectMembers runs. Each injectMembers call asks every provider for a value once
 * and writes it straight into the adapter's package-private fields, which is why this class sits
 * in the same package. The static inject methods each set a single field from the provider they
 * are given.
 */
package com.quameno.adapter;

import com.quameno.api.RestApi;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HashTagAdapter_MembersInjector implements MembersInjector<HashTagAdapter> {
  private final Provider<Bus> busProvider;

  private final Provider<RestApi> mRestApiProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  public HashTagAdapter_MembersInjector(
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LocalPreference> localPreferenceProvider) {
    this.busProvider = busProvider;
    this.mRestApiProvider = mRestApiProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.localPreferenceProvider = localPreferenceProvider;
  }

  public static MembersInjector<HashTagAdapter> create(
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LocalPreference> localPreferenceProvider) {
    return new HashTagAdapter_MembersInjector(
        busProvider, mRestApiProvider, navigationHelperProvider, localPreferenceProvider);
  }

  @Override
  public void injectMembers(HashTagAdapter instance) {
    // A null adapter is rejected with this NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If one provider's get() throws, the fields after
    // it keep their old values.
    instance.bus = busProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectBus(HashTagAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMRestApi(HashTagAdapter instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectNavigationHelper(
      HashTagAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectLocalPreference(
      HashTagAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
