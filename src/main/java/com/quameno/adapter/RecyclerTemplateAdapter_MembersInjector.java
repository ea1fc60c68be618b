/*
 * Fills the MediaManager and Bus fields of a RecyclerTemplateAdapter from two providers.
 * injectMembers sets both fields on an instance and rejects null. The static inject methods each
 * set one field from a provider passed in.
 */
package com.quameno.adapter;

import com.quameno.helper.MediaManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerTemplateAdapter_MembersInjector implements MembersInjector<RecyclerTemplateAdapter> {
  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<Bus> busProvider;

  public RecyclerTemplateAdapter_MembersInjector(
      Provider<MediaManager> mediaManagerProvider, Provider<Bus> busProvider) {
    this.mediaManagerProvider = mediaManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RecyclerTemplateAdapter> create(
      Provider<MediaManager> mediaManagerProvider, Provider<Bus> busProvider) {
    return new RecyclerTemplateAdapter_MembersInjector(mediaManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(RecyclerTemplateAdapter instance) {
    // A null target throws before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mediaManager is set before bus, and each get call yields a shared or a new object depending
    // on how that provider was bound.
    instance.mediaManager = mediaManagerProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectMediaManager(
      RecyclerTemplateAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectBus(RecyclerTemplateAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
