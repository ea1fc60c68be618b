/*
 * Fills the dependency fields of a MyCreationActivity from six javax.inject providers,
 * implementing Dagger's MembersInjector contract. The providers are stored at construction, either
 * directly or through the static create factory, and get() is called on them only inside
 * injectMembers, so one injector can fill many activity instances. Each injection runs in two
 * steps: members shared with BaseActivity are set first, through BaseActivity_MembersInjector
 * helpers and direct writes, and then this activity's own fields. The static inject methods each
 * set one field for callers that need only that field.
 */
package com.quameno.activity.mycreations;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCreationActivity_MembersInjector
    implements MembersInjector<MyCreationActivity> {
  /**
   * Providers are kept instead of the values they produce, so each injected object is obtained
   * when injectMembers runs and not when the injector is built.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public MyCreationActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.restApiProvider = restApiProvider;
  }

  public static MembersInjector<MyCreationActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new MyCreationActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider);
  }

  /**
   * A null instance is rejected before any provider is called, so no get() runs for a target that
   * cannot receive the values.
   */
  @Override
  public void injectMembers(MyCreationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.restApi = restApiProvider.get();
    // These writes run after the BaseActivity_MembersInjector calls, so if those helpers set the
    // same bus and navigationHelper fields, the values fetched here are the ones that remain.
    instance.bus = busProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Each static injector calls get() once and assigns the result; with no null check, a null
   * instance fails with a NullPointerException at the field write.
   */
  public static void injectRestApi(MyCreationActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectBus(MyCreationActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectNavigationHelper(
      MyCreationActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
