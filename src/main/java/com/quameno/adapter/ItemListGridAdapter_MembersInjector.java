/*
 * Writes an ItemListGridAdapter's two injected fields from the providers it holds. injectMembers
 * asks each provider anew on every call, so whether the adapter gets a shared or a fresh object is
 * up to the provider.
 */
package com.quameno.adapter;

import com.quameno.helper.MediaManager;
import com.quameno.utill.LocalPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ItemListGridAdapter: sets localPreference and mediaManager.
 */
public final class ItemListGridAdapter_MembersInjector implements MembersInjector<ItemListGridAdapter> {
  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  public ItemListGridAdapter_MembersInjector(
      Provider<LocalPreference> localPreferenceProvider, Provider<MediaManager> mediaManagerProvider) {
    this.localPreferenceProvider = localPreferenceProvider;
    this.mediaManagerProvider = mediaManagerProvider;
  }

  public static MembersInjector<ItemListGridAdapter> create(
      Provider<LocalPreference> localPreferenceProvider, Provider<MediaManager> mediaManagerProvider) {
    return new ItemListGridAdapter_MembersInjector(localPreferenceProvider, mediaManagerProvider);
  }

  @Override
  public void injectMembers(ItemListGridAdapter instance) {
    // A null target is rejected before either field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localPreference = localPreferenceProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
  }

  /**
   * These static setters fill one field each and, unlike injectMembers, do not check the instance
   * for null.
   */
  public static void injectLocalPreference(
      ItemListGridAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectMediaManager(
      ItemListGridAdapter instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }
}
