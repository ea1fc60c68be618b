/*
 * Fills the dependency fields of a LoginSignupActivity from six Dagger providers, covering fields
 * declared on BaseActivity, LoginBaseActivity and the activity itself. The constructor or create
 * only stores the providers. injectMembers then calls get() once per field, writing BaseActivity's
 * fields first, then LoginBaseActivity's, then the activity's own. The static inject methods each
 * set one field from a provider the caller passes in.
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

public final class LoginSignupActivity_MembersInjector implements MembersInjector<LoginSignupActivity> {
  /**
   * Providers are kept unresolved, so no dependency is looked up until injectMembers runs.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LoginSessionController> loginSessionControllerProvider;

  public LoginSignupActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
  }

  public static MembersInjector<LoginSignupActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider) {
    return new LoginSignupActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        loginSessionControllerProvider);
  }

  @Override
  public void injectMembers(LoginSignupActivity instance) {
    // Rejecting null here makes the failure name its cause instead of surfacing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    ((BaseActivity) instance).sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    ((LoginBaseActivity) instance).navigationHelper = navigationHelperProvider.get();
    // Uncast, this name resolves to the nearest sessionController visible from
    // LoginSignupActivity, and it receives the LoginSessionController, not the plain
    // SessionController given to BaseActivity.
    instance.sessionController = loginSessionControllerProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    // localPreference and mPrefs use separate get() calls on one provider, so whether they share
    // an object depends on that binding's scope.
    instance.mPrefs = localPreferenceProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets only mPrefs; instance is not null-checked, so a null one throws NullPointerException at
   * the field write.
   */
  public static void injectMPrefs(LoginSignupActivity instance,
      Provider<LocalPreference> mPrefsProvider) {
    instance.mPrefs = mPrefsProvider.get();
  }

  public static void injectNavigationHelper(LoginSignupActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
