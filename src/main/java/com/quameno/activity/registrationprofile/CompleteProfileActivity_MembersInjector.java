/*
 * Fills the injectable fields of a CompleteProfileActivity from six providers stored at
 * construction. injectMembers sets the BaseActivity members first, then the activity's own
 * navigationHelper and restApi fields. The two static methods each set just one of those fields.
 * Unlike the address-screen injector, this one writes localPreference only once, through the
 * activity reference.
 */
package com.quameno.activity.registrationprofile;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteProfileActivity_MembersInjector
    implements MembersInjector<CompleteProfileActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public CompleteProfileActivity_MembersInjector(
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

  /**
   * Builds a new injector on each call, taking the same arguments as the constructor.
   */
  public static MembersInjector<CompleteProfileActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new CompleteProfileActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(CompleteProfileActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigationHelper(
        instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(
        instance, busProvider);
    // This single get() result serves the localPreference read by onBackPressed and by both save
    // methods of the activity.
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // The activity declares its own navigationHelper field, so it is written here as well as
    // through the BaseActivity_MembersInjector call, with a separate get() for each.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.restApi = restApiProvider.get();
  }

  public static void injectNavigationHelper(
      CompleteProfileActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets only restApi, which both save methods of the activity use for the PATCH request.
   */
  public static void injectRestApi(
      CompleteProfileActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }
}
