/*
 * Fills the dependency fields of a SignUpActivity from nine Dagger providers, spanning fields on
 * BaseActivity, LoginBaseActivity and SignUpActivity. The providers are stored by the constructor
 * or create. injectMembers resolves them with one get() per field, in class order from
 * BaseActivity down to SignUpActivity. Casts pick out same-named fields at each level. The static
 * inject methods set single SignUpActivity fields from providers the caller supplies.
 */
package com.quameno.activity.loginsignup;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.LoginSessionController;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LoginSessionController> loginSessionControllerProvider;

  /**
   * userHelper, restApi and dateHelper providers serve only fields of SignUpActivity itself; the
   * other six also feed superclass fields.
   */
  private final Provider<UserHelper> userHelperProvider;

  private final Provider<RestApi> restApiProvider;

  private final Provider<DateHelper> dateHelperProvider;

  public SignUpActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<DateHelper> dateHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.userHelperProvider = userHelperProvider;
    this.restApiProvider = restApiProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<RestApi> restApiProvider,
      Provider<DateHelper> dateHelperProvider) {
    return new SignUpActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        loginSessionControllerProvider,
        userHelperProvider,
        restApiProvider,
        dateHelperProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Null is refused up front so no field is half-written before the failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    ((BaseActivity) instance).sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    ((LoginBaseActivity) instance).navigationHelper = navigationHelperProvider.get();
    ((LoginBaseActivity) instance).sessionController = loginSessionControllerProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.userHelper = userHelperProvider.get();
    instance.restApi = restApiProvider.get();
    // This is a second get() on the provider already used for BaseActivity's sessionController.
    // The two fields share an object only if that binding is scoped.
    instance.sessionController = sessionControllerProvider.get();
    // navigationHelper is requested three times in all: for BaseActivity through its injector, for
    // LoginBaseActivity, and here. Each request is an independent get().
    instance.navigationHelper = navigationHelperProvider.get();
    instance.dateHelper = dateHelperProvider.get();
  }

  /**
   * None of the static setters checks instance for null, so passing null throws
   * NullPointerException at the assignment.
   */
  public static void injectUserHelper(SignUpActivity instance,
      Provider<UserHelper> userHelperProvider) {
    instance.userHelper = userHelperProvider.get();
  }

  public static void injectRestApi(SignUpActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectNavigationHelper(SignUpActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectDateHelper(SignUpActivity instance,
      Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
