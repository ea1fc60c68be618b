/*
 * Fills the injectable fields of an ItemDetailsActivity from six providers. The constructor and
 * create only keep the providers, and injectMembers resolves them in a fixed order. First
 * BaseActivity_MembersInjector sets the base navigation helper and bus. Then the session,
 * preference, cart helper and REST fields are assigned, followed by the subclass's own
 * navigationHelper, cartHelper and bus. Static per-field injectors cover restApi,
 * navigationHelper, cartHelper and bus.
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

public final class ItemDetailsActivity_MembersInjector implements MembersInjector<ItemDetailsActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public ItemDetailsActivity_MembersInjector(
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

  public static MembersInjector<ItemDetailsActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    // No work happens at creation: every provider is first asked for a value inside injectMembers.
    return new ItemDetailsActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(ItemDetailsActivity instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers run first, so the subclass assignments below happen after them and
    // set the subclass's own fields on top.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    ((BaseActivity) instance).cartHelper = cartHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    // A second get() on the cart helper provider. If that binding is unscoped, this field and the
    // one set through the cast can hold different objects.
    instance.cartHelper = cartHelperProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectRestApi(
      ItemDetailsActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectNavigationHelper(
      ItemDetailsActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets only the cartHelper reached through an ItemDetailsActivity reference, which is the field
   * the uncast assignment in injectMembers targets. It does not set the one reached through the
   * BaseActivity cast.
   */
  public static void injectCartHelper(
      ItemDetailsActivity instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }

  /**
   * get() is evaluated before the null check on instance, so a null instance throws only after the
   * provider has produced a value.
   */
  public static void injectBus(ItemDetailsActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
