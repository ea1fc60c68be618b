/*
 * Fills the dependency fields of an AboutMeFragments instance from four providers held since
 * construction, following Dagger's MembersInjector contract. A caller builds it through create or
 * the constructor, then calls injectMembers once the fragment exists, and each call pulls a value
 * from every provider through get. The static inject methods set a single field from a provider
 * passed in and leave the other fields untouched.
 */
package com.quameno.fragments;

import com.quameno.api.RestApi;
import com.quameno.helper.DateHelper;
import com.quameno.helper.UserHelper;
import com.quameno.utill.LocalPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutMeFragments_MembersInjector
    implements MembersInjector<AboutMeFragments> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<DateHelper> dateHelperProvider;

  public AboutMeFragments_MembersInjector(
      Provider<RestApi> restApiProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<DateHelper> dateHelperProvider) {
    this.restApiProvider = restApiProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.userHelperProvider = userHelperProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<AboutMeFragments> create(
      Provider<RestApi> restApiProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<DateHelper> dateHelperProvider) {
    return new AboutMeFragments_MembersInjector(
        restApiProvider, localPreferenceProvider, userHelperProvider, dateHelperProvider);
  }

  @Override
  public void injectMembers(AboutMeFragments instance) {
    // A null instance is refused up front with a named message, before any provider is queried or
    // any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one get call per provider per injection.
    instance.restApi = restApiProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.userHelper = userHelperProvider.get();
    instance.dateHelper = dateHelperProvider.get();
  }

  /**
   * The static helpers skip the null check and touch only the named field.
   */
  public static void injectRestApi(
      AboutMeFragments instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectUserHelper(
      AboutMeFragments instance, Provider<UserHelper> userHelperProvider) {
    instance.userHelper = userHelperProvider.get();
  }

  public static void injectDateHelper(
      AboutMeFragments instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
