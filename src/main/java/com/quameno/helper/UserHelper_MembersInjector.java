/*
 * Sets UserHelper's localPreference field, the one member UserHelper declares, from a provider
 * held since construction. injectMembers checks for a null target first; injectLocalPreference
 * assigns from a caller's provider without that check. Each injection calls get() again.
 */
package com.quameno.helper;

import com.quameno.utill.LocalPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHelper_MembersInjector implements MembersInjector<UserHelper> {
  private final Provider<LocalPreference> localPreferenceProvider;

  public UserHelper_MembersInjector(Provider<LocalPreference> localPreferenceProvider) {
    this.localPreferenceProvider = localPreferenceProvider;
  }

  public static MembersInjector<UserHelper> create(
      Provider<LocalPreference> localPreferenceProvider) {
    return new UserHelper_MembersInjector(localPreferenceProvider);
  }

  @Override
  public void injectMembers(UserHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectLocalPreference(
      UserHelper instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
