/*
 * Holds a MediaManager provider from its constructor or create. On each injectMembers call it
 * checks for null, asks the provider for a value and writes it into the adapter's package-private
 * field.
 */
package com.quameno.adapter;

import com.quameno.helper.MediaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets TaxListRecyclerAdapter.mediaManager from the provider.
 */
public final class TaxListRecyclerAdapter_MembersInjector implements MembersInjector<TaxListRecyclerAdapter> {
  private final Provider<MediaManager> mediaManagerProvider;

  public TaxListRecyclerAdapter_MembersInjector(Provider<MediaManager> mediaManagerProvider) {
    this.mediaManagerProvider = mediaManagerProvider;
  }

  public static MembersInjector<TaxListRecyclerAdapter> create(Provider<MediaManager> mediaManagerProvider) {
    return new TaxListRecyclerAdapter_MembersInjector(mediaManagerProvider);
  }

  @Override
  public void injectMembers(TaxListRecyclerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaManager = mediaManagerProvider.get();
  }

  /**
   * Sets the same field from a provider the caller passes, with no null check on the instance.
   */
  public static void injectMediaManager(TaxListRecyclerAdapter instance,
      Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }
}
