/*
 * Fills the injectable fields of an ItemListActivity from six providers. injectMembers resolves
 * them in order: base navigation helper and bus through BaseActivity_MembersInjector, then session
 * controller, base localPreference, cart helper, navigationHelper, restApi, and finally
 * ItemListActivity's own localPreference. No bus field is assigned directly here; the bus reaches
 * the instance only through the base helper. Static injectors set navigationHelper, restApi and
 * localPreference one at a time.
 */
package com.quameno.activity.home;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemListActivity_MembersInjector implements MembersInjector<ItemListActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public ItemListActivity_MembersInjector(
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

  public static MembersInjector<ItemListActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    // Only stores the providers; they are first resolved when injectMembers runs.
    return new ItemListActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(ItemListActivity instance) {
    // A null target stops injection before any get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first, so the subclass assignments that follow are applied after
    // the base fields are set.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.restApi = restApiProvider.get();
    // With an unscoped binding, this second get() yields an object separate from the one stored
    // through the cast above.
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectNavigationHelper(
      ItemListActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectRestApi(
      ItemListActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  /**
   * Sets only the localPreference seen through ItemListActivity, not the one reached through the
   * BaseActivity cast in injectMembers.
   */
  public static void injectLocalPreference(
      ItemListActivity instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
