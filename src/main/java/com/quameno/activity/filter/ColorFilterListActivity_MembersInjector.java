/*
 * Fills the injected fields of ColorFilterListActivity from six providers. injectMembers first
 * sets the fields inherited from BaseActivity: the navigation helper and bus through
 * BaseActivity_MembersInjector, and the others by direct assignment. It then sets this class's
 * navigationHelper and mRestApi. The static inject methods each set a single field, for callers
 * that inject one member at a time.
 */
package com.quameno.activity.filter;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorFilterListActivity_MembersInjector implements MembersInjector<ColorFilterListActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * Supplies the RestApi that prepareColorData uses for the colour fetch.
   */
  private final Provider<RestApi> mRestApiProvider;

  public ColorFilterListActivity_MembersInjector(Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.mRestApiProvider = mRestApiProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<ColorFilterListActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    return new ColorFilterListActivity_MembersInjector(navigationHelperProvider, sessionControllerProvider, busProvider, localPreferenceProvider, cartHelperProvider, mRestApiProvider);
  }

  @Override
  public void injectMembers(ColorFilterListActivity instance) {
    // A null activity fails fast instead of leaving every field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigation helper provider is asked twice, once for the base class and once for this
    // class's own field. The two may therefore hold different instances unless the provider
    // returns a shared one.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // Each get call here yields the value stored in the field, so the fields hold whatever the
    // providers return at injection time.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectNavigationHelper(ColorFilterListActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectMRestApi(ColorFilterListActivity instance,
      Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }
}
