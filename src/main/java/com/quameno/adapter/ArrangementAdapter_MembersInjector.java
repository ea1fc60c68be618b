/*
 * Copies a Bus and a MediaManager from two Providers, fixed at construction, into the bus and
 * mediaManager fields of an ArrangementAdapter; create only wraps the constructor. injectMembers
 * calls get() on each provider once per call, bus first.
 */
package com.quameno.adapter;

import com.quameno.helper.MediaManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets bus and mediaManager on ArrangementAdapter.
 */
public final class ArrangementAdapter_MembersInjector implements MembersInjector<ArrangementAdapter> {
  private final Provider<Bus> busProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  public ArrangementAdapter_MembersInjector(
      Provider<Bus> busProvider, Provider<MediaManager> mediaManagerProvider) {
    this.busProvider = busProvider;
    this.mediaManagerProvider = mediaManagerProvider;
  }

  public static MembersInjector<ArrangementAdapter> create(
      Provider<Bus> busProvider, Provider<MediaManager> mediaManagerProvider) {
    return new ArrangementAdapter_MembersInjector(busProvider, mediaManagerProvider);
  }

  @Override
  public void injectMembers(ArrangementAdapter instance) {
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
  }

  /**
   * The static setters take the provider per call and have no null check, so a null instance fails
   * on the field write.
   */
  public static void injectBus(ArrangementAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMediaManager(
      ArrangementAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }
}
