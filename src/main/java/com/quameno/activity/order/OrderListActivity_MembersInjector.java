/*
 * Fills the dependency fields of an OrderListActivity from seven javax.inject providers by
 * implementing Dagger's MembersInjector. Providers are saved by the constructor or the create
 * factory, and injectMembers calls get() on them each time it runs, so a single injector can fill
 * any number of instances. Injection first sets the members shared with BaseActivity, partly
 * through BaseActivity_MembersInjector helpers, and then writes this activity's own fields,
 * including a DateHelper. Each static inject method sets one field from a provider passed in by
 * the caller.
 */
package com.quameno.activity.order;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector
    implements MembersInjector<OrderListActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<DateHelper> dateHelperProvider;

  /**
   * Each parameter has a distinct Provider type, so swapping two of them in this constructor or in
   * create fails to compile rather than injecting the wrong object.
   */
  public OrderListActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<DateHelper> dateHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.restApiProvider = restApiProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<DateHelper> dateHelperProvider) {
    return new OrderListActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider,
        dateHelperProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // The check comes before any get() call, so a null target never causes providers to create
    // objects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers run before the direct writes below, so if they set the same
    // navigationHelper and bus fields, the values fetched later in this method are the ones kept.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * These static injectors fetch one value per call and assign it; a null instance gives a
   * NullPointerException at the assignment, since there is no explicit check.
   */
  public static void injectRestApi(OrderListActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectNavigationHelper(
      OrderListActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectDateHelper(
      OrderListActivity instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }

  /**
   * Calling injectBus again replaces the field with a new get() result, which is the same object
   * as before only if the provider returns the same instance.
   */
  public static void injectBus(OrderListActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
