/*
 * Supplies DeliveryAdapter's navigationHelper field from a Provider; DeliveryAdapter's constructor
 * asks the main component for this injection. injectMembers rejects a null target with
 * NullPointerException before calling the provider. injectNavigationHelper sets the same field
 * without that check, and create returns a new injector around the given provider.
 */
package com.quameno.adapter;

import com.quameno.utill.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAdapter_MembersInjector
    implements MembersInjector<DeliveryAdapter> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  public DeliveryAdapter_MembersInjector(Provider<NavigationHelper> navigationHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<DeliveryAdapter> create(
      Provider<NavigationHelper> navigationHelperProvider) {
    return new DeliveryAdapter_MembersInjector(navigationHelperProvider);
  }

  @Override
  public void injectMembers(DeliveryAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectNavigationHelper(
      DeliveryAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
