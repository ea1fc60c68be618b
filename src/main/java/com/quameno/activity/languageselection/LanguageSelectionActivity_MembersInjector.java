/*
 * Fills the injectable fields of a LanguageSelectionActivity from five providers; unlike the
 * home-screen injectors, it has no REST provider. injectMembers first passes the navigation helper
 * and bus providers to BaseActivity_MembersInjector. It then sets session controller, preference
 * and cart helper, and last the activity's own navigationHelper. The static injectNavigationHelper
 * sets just that one field.
 */
package com.quameno.activity.languageselection;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSelectionActivity_MembersInjector implements MembersInjector<LanguageSelectionActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public LanguageSelectionActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  public static MembersInjector<LanguageSelectionActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    // Stores the providers only; each is first asked for a value when injectMembers runs.
    return new LanguageSelectionActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionActivity instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first, then the subclass's navigationHelper gets its own get() call at the
    // end of the method.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Calls get() before the null check on instance, so a null instance throws only after a
   * NavigationHelper has been obtained.
   */
  public static void injectNavigationHelper(
      LanguageSelectionActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
