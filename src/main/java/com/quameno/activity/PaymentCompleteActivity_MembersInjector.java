/*
 * Dagger members injector that fills the dependency fields of a PaymentCompleteActivity from five
 * stored providers. The providers are only kept at construction; each get() runs later, inside
 * injectMembers or the static helper. injectMembers rejects a null target, hands the navigation
 * helper and bus providers to BaseActivity_MembersInjector, then assigns the remaining fields
 * directly. navigationHelper is assigned twice in that sequence, so its final value comes from the
 * later get().
 */
package com.quameno.activity;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One final Provider per injected dependency; none is resolved until injection runs.
 */
public final class PaymentCompleteActivity_MembersInjector implements MembersInjector<PaymentCompleteActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public PaymentCompleteActivity_MembersInjector(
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

  /**
   * Static factory doing the same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<PaymentCompleteActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new PaymentCompleteActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider);
  }

  @Override
  public void injectMembers(PaymentCompleteActivity instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first through BaseActivity_MembersInjector, which receives the provider
    // itself rather than a resolved value.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // This repeats the navigationHelper assignment already made through the base injector, so the
    // field keeps the value from this second get().
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Resolves the provider once and sets a single field, with no null check on instance.
   */
  public static void injectNavigationHelper(PaymentCompleteActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
