/*
 * Sets the mediaManager and bus fields of CreateBouquetTemplateAdapter from two Providers.
 * injectMembers throws NullPointerException for a null adapter and then assigns mediaManager
 * before bus. The static injectMediaManager and injectBus each assign one field and skip the null
 * check, so a null adapter fails only when the field is written.
 */
package com.quameno.adapter;

import com.quameno.helper.MediaManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBouquetTemplateAdapter_MembersInjector
    implements MembersInjector<CreateBouquetTemplateAdapter> {
  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<Bus> busProvider;

  public CreateBouquetTemplateAdapter_MembersInjector(
      Provider<MediaManager> mediaManagerProvider, Provider<Bus> busProvider) {
    this.mediaManagerProvider = mediaManagerProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CreateBouquetTemplateAdapter> create(
      Provider<MediaManager> mediaManagerProvider, Provider<Bus> busProvider) {
    return new CreateBouquetTemplateAdapter_MembersInjector(mediaManagerProvider, busProvider);
  }

  @Override
  public void injectMembers(CreateBouquetTemplateAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each Provider's get() runs once per injection, so the Providers decide whether instances are
    // shared between adapters.
    instance.mediaManager = mediaManagerProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectMediaManager(
      CreateBouquetTemplateAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    // Assigns only mediaManager and leaves bus as it was.
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectBus(
      CreateBouquetTemplateAdapter instance, Provider<Bus> busProvider) {
    // Assigns only bus; with injectMediaManager it has the same effect as injectMembers, minus the
    // null check.
    instance.bus = busProvider.get();
  }
}
