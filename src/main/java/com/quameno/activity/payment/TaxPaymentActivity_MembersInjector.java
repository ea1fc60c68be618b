/*
 * Gives a TaxPaymentActivity the five shared objects it inherits from BaseActivity: navigation,
 * session, bus, local preferences and cart. The constructor, or the static create factory that
 * calls it, keeps one provider per dependency. injectMembers then asks each provider for a value
 * and writes it into the activity. Providers are asked again on every injection, so whether two
 * activities share one instance depends on how each provider was built.
 */
package com.quameno.activity.payment;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields TaxPaymentActivity inherits from BaseActivity.
 */
public final class TaxPaymentActivity_MembersInjector implements MembersInjector<TaxPaymentActivity> {
  /**
   * One provider per inherited field; all five are fixed at construction and never replaced.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public TaxPaymentActivity_MembersInjector(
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
   * Static factory with the same arguments as the constructor, returning the injector as the
   * interface type.
   */
  public static MembersInjector<TaxPaymentActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new TaxPaymentActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider);
  }

  @Override
  public void injectMembers(TaxPaymentActivity instance) {
    // A null activity fails at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Navigation and bus go through BaseActivity's static helpers, which receive the provider
    // itself; the other three fields are assigned directly, so they must stay visible to this
    // package.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
  }
}
