/*
 * Dagger members injector that copies provider values into a FeedbackActivity: five fields
 * declared by BaseActivity and three that FeedbackActivity declares itself. create and the
 * constructor only store the six providers. injectMembers then calls get() once per field, so the
 * navigation and bus providers are each asked twice per instance.
 */
package com.quameno.activity.feedback;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects FeedbackActivity. The fields it shares with BaseActivity are set first, then its own
 * navigationHelper, bus and mRestApi.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> mRestApiProvider;

  /**
   * Keeps the providers unevaluated; nothing is fetched until injectMembers runs.
   */
  public FeedbackActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.mRestApiProvider = mRestApiProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<FeedbackActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    return new FeedbackActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        mRestApiProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's navigationHelper and bus go through its injector's helpers because
    // FeedbackActivity redeclares fields with those names, and those redeclared fields hide the
    // base ones in plain assignments on instance.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // These two assignments reach FeedbackActivity's own fields; they hold the same objects as
    // BaseActivity's fields only if each provider returns a shared instance.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.bus = busProvider.get();
    instance.mRestApi = mRestApiProvider.get();
  }

  /**
   * Each static helper sets one subclass field with a single get() call and leaves BaseActivity's
   * fields alone.
   */
  public static void injectNavigationHelper(
      FeedbackActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(FeedbackActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMRestApi(FeedbackActivity instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }
}
