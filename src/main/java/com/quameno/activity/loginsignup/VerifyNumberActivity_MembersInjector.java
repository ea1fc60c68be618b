/*
 * Sets every injected field of a VerifyNumberActivity from seven providers held since
 * construction: BaseActivity's fields first, then LoginBaseActivity's, then its own restApi last.
 * It sets no bus or DateHelper of the activity's own, so the activity's bus is only
 * BaseActivity's.
 */
package com.quameno.activity.loginsignup;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.LoginSessionController;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills VerifyNumberActivity and its superclasses. RestApi goes only into VerifyNumberActivity's
 * own field.
 */
public final class VerifyNumberActivity_MembersInjector implements MembersInjector<VerifyNumberActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * Feeds the LoginBaseActivity sessionController that updateNumber uses for its session checks
   * and renewal.
   */
  private final Provider<LoginSessionController> loginSessionControllerProvider;

  /**
   * Only VerifyNumberActivity declares restApi, so this provider is read once per injection.
   */
  private final Provider<RestApi> restApiProvider;

  public VerifyNumberActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<RestApi> restApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.restApiProvider = restApiProvider;
  }

  /**
   * Returns a new injector over the same seven providers, in the constructor's order; nothing is
   * fetched yet.
   */
  public static MembersInjector<VerifyNumberActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<RestApi> restApiProvider) {
    return new VerifyNumberActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        loginSessionControllerProvider,
        restApiProvider);
  }

  @Override
  public void injectMembers(VerifyNumberActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set superclass first: BaseActivity, then LoginBaseActivity, then VerifyNumberActivity.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    ((BaseActivity) instance).sessionController = sessionControllerProvider.get();
    // Set through the helper in BaseActivity's package, because this class cannot write it
    // directly.
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    // Neither login class declares cartHelper, so the uncast write reaches the inherited field.
    instance.cartHelper = cartHelperProvider.get();
    // Without a cast these write the LoginBaseActivity fields, which hide BaseActivity's.
    instance.navigationHelper = navigationHelperProvider.get();
    // This sets the LoginBaseActivity field, while BaseActivity's sessionController keeps the
    // plain SessionController set above.
    instance.sessionController = loginSessionControllerProvider.get();
    // This is a second get() on the same provider; the two LocalPreference fields share one object
    // only if the provider is scoped.
    instance.localPreference = localPreferenceProvider.get();
    instance.restApi = restApiProvider.get();
  }

  /**
   * Sets restApi alone, without the null check that injectMembers performs.
   */
  public static void injectRestApi(VerifyNumberActivity instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }
}
