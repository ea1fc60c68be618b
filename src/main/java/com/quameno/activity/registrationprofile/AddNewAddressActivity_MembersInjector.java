/*
 * Fills the injectable fields of an AddNewAddressActivity from six providers that are stored when
 * the injector is built. The constructor and the static create method only keep those providers.
 * injectMembers then sets the BaseActivity members through BaseActivity_MembersInjector and direct
 * writes, and sets the activity's own fields after them. The three static inject methods each set
 * one activity field from a provider, so a caller can fill a single field without building an
 * injector.
 */
package com.quameno.activity.registrationprofile;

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

public final class AddNewAddressActivity_MembersInjector
    implements MembersInjector<AddNewAddressActivity> {
  /**
   * One provider per dependency; the providers are only read, and each get() call asks for a value
   * at the moment a field is filled.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> mRestApiProvider;

  public AddNewAddressActivity_MembersInjector(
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
   * Returns a new injector on each call, built from the same six providers in constructor order;
   * nothing is cached.
   */
  public static MembersInjector<AddNewAddressActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    return new AddNewAddressActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        mRestApiProvider);
  }

  @Override
  public void injectMembers(AddNewAddressActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException rather than on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // navigationHelperProvider is read here for the base-class side and again below for the
    // activity's field, so get() runs once per target field.
    BaseActivity_MembersInjector.injectNavigationHelper(
        instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(
        instance, busProvider);
    // The activity declares its own localPreference, hiding the one in BaseActivity
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // The activity's own navigationHelper, mRestApi and localPreference are set after all
    // base-class members. localPreferenceProvider.get() is called a second time below, so whether
    // both localPreference fields hold the same object depends on the provider.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectNavigationHelper(
      AddNewAddressActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectMRestApi(
      AddNewAddressActivity instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  /**
   * Sets only the activity's own localPreference; this helper leaves the BaseActivity field alone.
   */
  public static void injectLocalPreference(
      AddNewAddressActivity instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
