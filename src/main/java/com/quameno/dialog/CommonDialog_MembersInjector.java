/*
 * Fills the five injected fields of a CommonDialog from their providers. A caller either builds
 * the injector with the constructor or with the static create, then passes a dialog to
 * injectMembers, which assigns every field by calling get on its provider. Whether get returns a
 * new or a shared object depends on how each provider is scoped. The static inject methods set one
 * field each, and they exist only for userHelper, bus and mRestApi. The fields must not be
 * private, since this class assigns them directly from the same package.
 */
package com.quameno.dialog;

import com.quameno.api.RestApi;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonDialog_MembersInjector implements MembersInjector<CommonDialog> {
  private final Provider<UserHelper> userHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<RestApi> mRestApiProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public CommonDialog_MembersInjector(
      Provider<UserHelper> userHelperProvider,
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.userHelperProvider = userHelperProvider;
    this.busProvider = busProvider;
    this.mRestApiProvider = mRestApiProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<CommonDialog> create(
      Provider<UserHelper> userHelperProvider,
      Provider<Bus> busProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new CommonDialog_MembersInjector(
        userHelperProvider,
        busProvider,
        mRestApiProvider,
        localPreferenceProvider,
        sessionControllerProvider);
  }

  @Override
  public void injectMembers(CommonDialog instance) {
    // A null instance fails at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userHelper = userHelperProvider.get();
    instance.bus = busProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectUserHelper(CommonDialog instance, Provider<UserHelper> userHelperProvider) {
    instance.userHelper = userHelperProvider.get();
  }

  public static void injectBus(CommonDialog instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMRestApi(CommonDialog instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }
}
