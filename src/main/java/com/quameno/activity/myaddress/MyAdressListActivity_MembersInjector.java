/*
 * Fills the fields of a MyAdressListActivity from six dependency providers, as a Dagger
 * MembersInjector. Calling injectMembers first sets the fields that the base activity's injector
 * handles, then assigns the rest directly. The static inject helpers let other code set a single
 * field on its own.
 */
package com.quameno.activity.myaddress;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MyAdressListActivity_MembersInjector implements MembersInjector<MyAdressListActivity> {
  /**
   * Only providers are held here; each get() runs when members are injected, not when this
   * injector is built.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> mRestApiProvider;

  public MyAdressListActivity_MembersInjector(Provider<NavigationHelper> navigationHelperProvider,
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
   * Static factory that returns the same thing the constructor would build, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyAdressListActivity> create(Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    return new MyAdressListActivity_MembersInjector(navigationHelperProvider, sessionControllerProvider, busProvider, localPreferenceProvider, cartHelperProvider, mRestApiProvider);
  }

  @Override
  public void injectMembers(MyAdressListActivity instance) {
    // Rejects null up front, so a missing activity fails with a clear message instead of at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set through the base injector's static helpers before the subclass's
    // own fields.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // navigationHelper and bus were already set through the base helpers; these lines call get()
    // again, and the later value is what the field keeps.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.bus = busProvider.get();
    instance.mRestApi = mRestApiProvider.get();
  }

  /**
   * Sets one field with no null check, so a null instance throws when the field is written.
   */
  public static void injectNavigationHelper(MyAdressListActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(MyAdressListActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMRestApi(MyAdressListActivity instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }
}
