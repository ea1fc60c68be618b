/*
 * Sets the injected fields of a LoginBaseActivity, and of the BaseActivity beneath it, from six
 * providers held since construction. The NavigationHelper and LocalPreference providers each serve
 * two fields, one on each class. The two session-controller providers split by class: the
 * SessionController goes to BaseActivity and the LoginSessionController to the hiding
 * LoginBaseActivity field.
 */
package com.quameno.activity.loginsignup;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.helper.CartHelper;
import com.quameno.helper.LoginSessionController;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LoginBaseActivity and BaseActivity from the held providers. No provider is asked for a
 * value until injectMembers runs.
 */
public final class LoginBaseActivity_MembersInjector implements MembersInjector<LoginBaseActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * Supplies LoginBaseActivity's sessionController, which hides BaseActivity's; its type is
   * LoginSessionController, not SessionController.
   */
  private final Provider<LoginSessionController> sessionControllerProvider2;

  public LoginBaseActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> sessionControllerProvider2) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.sessionControllerProvider2 = sessionControllerProvider2;
  }

  /**
   * Takes the same six providers in the constructor's order and returns a fresh injector without
   * fetching anything.
   */
  public static MembersInjector<LoginBaseActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> sessionControllerProvider2) {
    return new LoginBaseActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        sessionControllerProvider2);
  }

  @Override
  public void injectMembers(LoginBaseActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set superclass first: BaseActivity, then LoginBaseActivity.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    ((BaseActivity) instance).sessionController = sessionControllerProvider.get();
    // bus has no LoginBaseActivity counterpart, so BaseActivity's is the only one set here.
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    // Neither login class declares cartHelper, so this uncast write reaches the inherited field.
    instance.cartHelper = cartHelperProvider.get();
    // Without a cast these write LoginBaseActivity's own fields, which hide BaseActivity's.
    instance.navigationHelper = navigationHelperProvider.get();
    // Calls to sessionController from LoginBaseActivity and its subclasses reach this object, not
    // the one set on BaseActivity.
    instance.sessionController = sessionControllerProvider2.get();
    // This is a second get(); whether it returns the same LocalPreference as the BaseActivity
    // field depends on the provider's scope.
    instance.localPreference = localPreferenceProvider.get();
  }

  /**
   * Each of these static methods sets a single LoginBaseActivity field. They skip the null check
   * of injectMembers and leave BaseActivity's fields of the same name untouched.
   */
  public static void injectNavigationHelper(LoginBaseActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectSessionController(LoginBaseActivity instance,
      Provider<LoginSessionController> sessionControllerProvider) {
    // Takes a Provider<LoginSessionController>, matching the type of the hiding field.
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectLocalPreference(LoginBaseActivity instance,
      Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }
}
