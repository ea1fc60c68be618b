/*
 * Fills the localPreference, navigationHelper, bus and mediaManager fields of a DesignGridAdapter
 * from four Providers fixed at construction; create only wraps the constructor. injectMembers
 * rejects a null target, then calls get() once on each provider per call, in that order. The four
 * static setters each fill one field from a provider passed per call and skip the null check.
 */
package com.quameno.adapter;

import com.quameno.helper.MediaManager;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers only and no adapter, so one injector can fill any number of adapters.
 */
public final class DesignGridAdapter_MembersInjector implements MembersInjector<DesignGridAdapter> {
  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  public DesignGridAdapter_MembersInjector(
      Provider<LocalPreference> localPreferenceProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<MediaManager> mediaManagerProvider) {
    this.localPreferenceProvider = localPreferenceProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.busProvider = busProvider;
    this.mediaManagerProvider = mediaManagerProvider;
  }

  public static MembersInjector<DesignGridAdapter> create(
      Provider<LocalPreference> localPreferenceProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Bus> busProvider,
      Provider<MediaManager> mediaManagerProvider) {
    return new DesignGridAdapter_MembersInjector(
        localPreferenceProvider, navigationHelperProvider, busProvider, mediaManagerProvider);
  }

  @Override
  public void injectMembers(DesignGridAdapter instance) {
    // Throwing here comes before any get(), so a null target causes no provider to produce a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localPreference = localPreferenceProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.bus = busProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectLocalPreference(
      DesignGridAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectNavigationHelper(
      DesignGridAdapter instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(DesignGridAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * A fresh get() happens on each call: if the provider yields a new MediaManager each time,
   * calling this twice replaces the adapter's instance.
   */
  public static void injectMediaManager(
      DesignGridAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }
}
