/*
 * Dagger members injector for MySavedDatasActivity that holds seven providers and resolves them
 * only during injection. injectMembers rejects a null target, passes the navigation helper and bus
 * providers to BaseActivity_MembersInjector, then assigns every field directly. navigationHelper
 * and bus are assigned again in that direct pass, so they keep the values from those later get()
 * calls. The static helpers each set a single field from its provider without the null check.
 */
package com.quameno.activity.accountsettings;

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

public final class MySavedDatasActivity_MembersInjector implements MembersInjector<MySavedDatasActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<DateHelper> dateHelperProvider;

  /**
   * Providers are only stored here; nothing is created until injectMembers or a static helper
   * calls get().
   */
  public MySavedDatasActivity_MembersInjector(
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

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MySavedDatasActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<DateHelper> dateHelperProvider) {
    return new MySavedDatasActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider,
        dateHelperProvider);
  }

  @Override
  public void injectMembers(MySavedDatasActivity instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first; the base injector receives the providers rather than resolved
    // values.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // navigationHelper and, two lines below, bus were already set through the base injector; these
    // second get() calls overwrite them, and an unscoped provider may return a different instance
    // each time.
    instance.navigationHelper = navigationHelperProvider.get();
    // restApi and dateHelper are assigned only once, here in the direct pass.
    instance.restApi = restApiProvider.get();
    instance.bus = busProvider.get();
    instance.dateHelper = dateHelperProvider.get();
  }

  /**
   * Sets navigationHelper alone, with no null check on instance, unlike injectMembers.
   */
  public static void injectNavigationHelper(MySavedDatasActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Calls busProvider.get() again on each invocation and assigns that result to bus.
   */
  public static void injectBus(MySavedDatasActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * Resolves restApi from its provider for this one field.
   */
  public static void injectRestApi(MySavedDatasActivity instance,
      Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  /**
   * Resolves dateHelper from its provider for this one field.
   */
  public static void injectDateHelper(MySavedDatasActivity instance,
      Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
