/*
 * Fills the package-visible localPreference field of a NotificationClickActions from a Provider,
 * either through a MembersInjector instance or through the static helper; each call asks the
 * Provider for a value again.
 */
package com.quameno.push;

import com.quameno.utill.LocalPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationClickActions_MembersInjector implements MembersInjector<NotificationClickActions> {
  private final Provider<LocalPreference> localPreferenceProvider;

  public NotificationClickActions_MembersInjector(Provider<LocalPreference> localPreferenceProvider) {
    this.localPreferenceProvider = localPreferenceProvider;
  }

  public static MembersInjector<NotificationClickActions> create(Provider<LocalPreference> localPreferenceProvider) {
    return new NotificationClickActions_MembersInjector(localPreferenceProvider);
  }

  @Override
  public void injectMembers(NotificationClickActions instance) {
    // Only this path checks for null; injectLocalPreference dereferences the instance directly and
    // throws a plain NullPointerException instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectLocalPreference(NotificationClickActions instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
