/*
 * Fills HomeGridAdapter's single @Inject field, mPrefs, by calling get() on a LocalPreference
 * provider. create only stores the provider, and injectMembers rejects a null adapter before
 * fetching anything.
 */
package com.quameno.adapter;

import com.quameno.utill.LocalPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGridAdapter_MembersInjector implements MembersInjector<HomeGridAdapter> {
  private final Provider<LocalPreference> mPrefsProvider;

  public HomeGridAdapter_MembersInjector(Provider<LocalPreference> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<HomeGridAdapter> create(
      Provider<LocalPreference> mPrefsProvider) {
    return new HomeGridAdapter_MembersInjector(mPrefsProvider);
  }

  @Override
  public void injectMembers(HomeGridAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPrefs = mPrefsProvider.get();
  }

  /**
   * Static form of the same assignment, setting mPrefs from whatever provider is passed.
   */
  public static void injectMPrefs(HomeGridAdapter instance,
      Provider<LocalPreference> mPrefsProvider) {
    instance.mPrefs = mPrefsProvider.get();
  }
}
