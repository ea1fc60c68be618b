/*
 * Fills a NotificationAdapter's RestApi and LocalPreference fields from two providers. A caller
 * either builds an injector with create and calls injectMembers to set both fields at once, or
 * uses a static inject method to set one field from a provider it passes in.
 */
package com.quameno.adapter;

import com.quameno.api.RestApi;
import com.quameno.utill.LocalPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationAdapter_MembersInjector implements MembersInjector<NotificationAdapter> {
  private final Provider<RestApi> mRestApiProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  public NotificationAdapter_MembersInjector(
      Provider<RestApi> mRestApiProvider, Provider<LocalPreference> localPreferenceProvider) {
    this.mRestApiProvider = mRestApiProvider;
    this.localPreferenceProvider = localPreferenceProvider;
  }

  public static MembersInjector<NotificationAdapter> create(
      Provider<RestApi> mRestApiProvider, Provider<LocalPreference> localPreferenceProvider) {
    return new NotificationAdapter_MembersInjector(mRestApiProvider, localPreferenceProvider);
  }

  @Override
  public void injectMembers(NotificationAdapter instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked for a value on every call, so whether the adapter gets a shared or a
    // fresh object depends on how that provider was bound.
    instance.mRestApi = mRestApiProvider.get();
    instance.localPreference = localPreferenceProvider.get();
  }

  /**
   * Sets only mRestApi and has no null check, so a null instance fails at the field write.
   */
  public static void injectMRestApi(
      NotificationAdapter instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectLocalPreference(
      NotificationAdapter instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
