/*
 * Fills the navigationHelper and localPreference fields of a PaymentFragment from two providers.
 * injectMembers rejects a null instance and then sets both fields. Each static inject method sets
 * a single field from its own provider and does not check the instance for null.
 */
package com.quameno.fragments;

import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector
    implements MembersInjector<PaymentFragment> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  /**
   * Providers are stored as given; get() is deferred until an injection runs, so one injector can
   * fill many fragments.
   */
  public PaymentFragment_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LocalPreference> localPreferenceProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.localPreferenceProvider = localPreferenceProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<LocalPreference> localPreferenceProvider) {
    return new PaymentFragment_MembersInjector(navigationHelperProvider, localPreferenceProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // The explicit check gives a clear message instead of a NullPointerException from the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // navigationHelper is assigned first; if either get() throws, the fields after it keep their
    // old values.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectNavigationHelper(
      PaymentFragment instance, Provider<NavigationHelper> navigationHelperProvider) {
    // With a null instance, this line throws NullPointerException on the field write.
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectLocalPreference(
      PaymentFragment instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
