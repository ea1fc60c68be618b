/*
 * Dagger members injector for NotificationActivity. It holds one Provider per injected dependency.
 * create is a static factory for the same constructor. injectMembers pulls a value from each
 * provider and writes it into the activity. The static injectX methods each set one of this
 * class's own fields from a given provider.
 */
package com.quameno.activity;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NotificationActivity. The fields it shares with BaseActivity are set first, then its own
 * navigationHelper, bus, mRestApi and dateHelper.
 */
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  /**
   * One provider per dependency. A get() call is made each time a field is set, so
   * navigationHelper and bus are fetched twice per injection.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> mRestApiProvider;

  private final Provider<DateHelper> dateHelperProvider;

  public NotificationActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<DateHelper> dateHelperProvider) {
    // Only stores the providers. No value is fetched until injectMembers.
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.mRestApiProvider = mRestApiProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  /**
   * Builds the same object as the constructor; the provider arguments keep the constructor's
   * order.
   */
  public static MembersInjector<NotificationActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider,
      Provider<DateHelper> dateHelperProvider) {
    return new NotificationActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        mRestApiProvider,
        dateHelperProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // A null activity is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // NotificationActivity declares its own navigationHelper and bus, which hide BaseActivity's
    // fields of those names. These helper calls fill the base class's fields, while the
    // instance.navigationHelper and instance.bus assignments below fill the subclass's fields.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    // sessionController, localPreference and cartHelper are declared only in BaseActivity, so
    // these assignments write the base fields directly.
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    // The subclass's own fields, which NotificationActivity's code reads.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.bus = busProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    instance.dateHelper = dateHelperProvider.get();
  }

  /**
   * Sets only the subclass's navigationHelper; the hidden BaseActivity field is untouched.
   */
  public static void injectNavigationHelper(
      NotificationActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets only the subclass's bus, likewise.
   */
  public static void injectBus(NotificationActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMRestApi(NotificationActivity instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectDateHelper(
      NotificationActivity instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
