/*
 * Sets the single injectable field of a SearchAdapterOne, its NavigationHelper, from a Dagger
 * provider that is held since construction or the create factory. injectMembers rejects a null
 * adapter with a NullPointerException before it calls the provider. The static
 * injectNavigationHelper writes the field directly and has no null check.
 */
package com.quameno.adapter;

import com.quameno.utill.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAdapterOne_MembersInjector implements MembersInjector<SearchAdapterOne> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  public SearchAdapterOne_MembersInjector(Provider<NavigationHelper> navigationHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<SearchAdapterOne> create(
      Provider<NavigationHelper> navigationHelperProvider) {
    return new SearchAdapterOne_MembersInjector(navigationHelperProvider);
}


  @Override
  public void injectMembers(SearchAdapterOne instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectNavigationHelper(SearchAdapterOne instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
