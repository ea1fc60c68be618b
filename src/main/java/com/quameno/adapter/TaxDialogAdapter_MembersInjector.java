/*
 * Keeps one provider per injected field of TaxDialogAdapter. After rejecting a null target,
 * injectMembers writes navigationHelper, dateHelper, mediaManager and bus in that order. create is
 * a static shorthand for the constructor. The four static inject methods each set one field from a
 * provider passed by the caller. Unlike injectMembers they do no null check, so a null instance
 * fails on the field write.
 */
package com.quameno.adapter;

import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the four injected fields of a TaxDialogAdapter.
 */
public final class TaxDialogAdapter_MembersInjector implements MembersInjector<TaxDialogAdapter> {
  /**
   * Providers are held rather than values, so every injection asks each one anew.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<Bus> busProvider;

  public TaxDialogAdapter_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<Bus> busProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<TaxDialogAdapter> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<Bus> busProvider) {
    return new TaxDialogAdapter_MembersInjector(
        navigationHelperProvider, dateHelperProvider, mediaManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(TaxDialogAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws stops the run midway and leaves the later fields unset.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Sets only navigationHelper; the other fields keep whatever they held.
   */
  public static void injectNavigationHelper(TaxDialogAdapter instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectDateHelper(TaxDialogAdapter instance,
      Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectMediaManager(TaxDialogAdapter instance,
      Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectBus(TaxDialogAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
