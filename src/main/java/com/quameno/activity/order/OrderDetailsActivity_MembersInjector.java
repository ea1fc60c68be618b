/*
 * Fills the dependency fields of an OrderDetailsActivity from eight javax.inject providers through
 * Dagger's MembersInjector interface. The constructor or create stores the providers, and
 * injectMembers pulls one value from each provider per field it sets, so every activity instance
 * gets values fetched at its own injection time. Base-class members are handled first, including a
 * BaseActivity cartHelper field that the subclass hides with its own field of the same name, and
 * then the subclass fields. The static inject methods set single subclass fields and never touch
 * the hidden base field.
 */
package com.quameno.activity.order;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector
    implements MembersInjector<OrderDetailsActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<RestApi> mRestApiProvider;

  /**
   * The eight providers are stored unchanged and none is called here; because each parameter has a
   * different type, passing them in the wrong order fails to compile instead of injecting the
   * wrong object.
   */
  public OrderDetailsActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.mRestApiProvider = mRestApiProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<MediaManager> mediaManagerProvider,
      Provider<DateHelper> dateHelperProvider,
      Provider<RestApi> mRestApiProvider) {
    return new OrderDetailsActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        mediaManagerProvider,
        dateHelperProvider,
        mRestApiProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first and subclass fields last, so navigationHelper, bus and
    // cartHelper end with the values fetched in the later lines.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    // BaseActivity's own cartHelper, hidden by the field of the same name in OrderDetailsActivity
    ((BaseActivity) instance).cartHelper = cartHelperProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    instance.bus = busProvider.get();
    // With the static type OrderDetailsActivity, cartHelper resolves to the subclass field, so the
    // provider is asked a second time; this field and the BaseActivity field above each receive
    // their own get() result, and they hold the same object only if the provider returns the same
    // instance on both calls.
    instance.cartHelper = cartHelperProvider.get();
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectNavigationHelper(
      OrderDetailsActivity instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectMediaManager(
      OrderDetailsActivity instance, Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectDateHelper(
      OrderDetailsActivity instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectBus(OrderDetailsActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * Only the subclass cartHelper is written here; the BaseActivity field of that name is left as
   * it was, because reaching it needs the cast used in injectMembers.
   */
  public static void injectCartHelper(
      OrderDetailsActivity instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }

  /**
   * Like the other static injectors, this reads one value from the provider and assigns it, with
   * no null check on the instance.
   */
  public static void injectMRestApi(OrderDetailsActivity instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }
}
