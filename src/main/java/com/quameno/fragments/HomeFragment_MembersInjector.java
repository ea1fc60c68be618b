/*
 * Sets HomeFragment's restApi and localPreference fields from two Provider instances.
 * injectMembers sets both fields and rejects a null fragment, while each static helper sets a
 * single field.
 */
package com.quameno.fragments;

import com.quameno.api.RestApi;
import com.quameno.utill.LocalPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  public HomeFragment_MembersInjector(
      Provider<RestApi> restApiProvider, Provider<LocalPreference> localPreferenceProvider) {
    this.restApiProvider = restApiProvider;
    this.localPreferenceProvider = localPreferenceProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<RestApi> restApiProvider, Provider<LocalPreference> localPreferenceProvider) {
    return new HomeFragment_MembersInjector(restApiProvider, localPreferenceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks its Provider, so whether an instance is new or shared depends on how that
    // provider is bound.
    instance.restApi = restApiProvider.get();
    instance.localPreference = localPreferenceProvider.get();
  }

  /**
   * Sets only restApi and has no null check, so a null instance throws at the assignment.
   */
  public static void injectRestApi(HomeFragment instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectLocalPreference(
      HomeFragment instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
