/*
 * Writes an AddContainingAdapter's two injected fields from providers held since construction.
 * injectMembers sets both fields, while each static helper sets one. Every call asks its provider
 * again, so whether adapters share objects depends on the provider's scope.
 */
package com.quameno.adapter;

import com.quameno.helper.MediaManager;
import com.quameno.utill.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AddContainingAdapter: sets mediaManager and navigationHelper.
 */
public final class AddContainingAdapter_MembersInjector implements MembersInjector<AddContainingAdapter> {
  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public AddContainingAdapter_MembersInjector(
      Provider<MediaManager> mediaManagerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.mediaManagerProvider = mediaManagerProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<AddContainingAdapter> create(
      Provider<MediaManager> mediaManagerProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new AddContainingAdapter_MembersInjector(mediaManagerProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(AddContainingAdapter instance) {
    // Null is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaManager = mediaManagerProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * The static helpers skip the null check that injectMembers performs.
   */
  public static void injectMediaManager(
      AddContainingAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectNavigationHelper(
      AddContainingAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
