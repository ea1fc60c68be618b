/*
 * Fills ProfileActivity's injected fields from nine Dagger providers. create and the constructor
 * only store the providers. injectMembers then runs the base-activity injections and sets the
 * activity's own fields, calling get on each provider at that moment. The static inject methods
 * each set a single field, so callers can inject one member at a time, the same way this class
 * uses BaseActivity_MembersInjector.
 */
package com.quameno.activity.profile;

import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Providers are stored rather than instances, so every injection receives whatever each provider
   * returns when injectMembers runs.
   */
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> mRestApiProvider;

  private final Provider<DateHelper> dateHelperProvider;

  private final Provider<MediaManager> mediaManagerProvider;

  private final Provider<UserHelper> userHelperProvider;

  public ProfileActivity_MembersInjector(Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider, Provider<DateHelper> dateHelperProvider,
      Provider<MediaManager> mediaManagerProvider, Provider<UserHelper> userHelperProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.mRestApiProvider = mRestApiProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.userHelperProvider = userHelperProvider;
  }

  /**
   * Static factory that builds a new injector over the given providers without checking any of
   * them for null.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider, Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider, Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> mRestApiProvider, Provider<DateHelper> dateHelperProvider,
      Provider<MediaManager> mediaManagerProvider, Provider<UserHelper> userHelperProvider) {
    return new ProfileActivity_MembersInjector(
        navigationHelperProvider,
        sessionControllerProvider,
        busProvider,
        localPreferenceProvider,
        cartHelperProvider,
        mRestApiProvider,
        dateHelperProvider,
        mediaManagerProvider,
        userHelperProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity fails at once with a clear message instead of a later, less obvious
    // dereference error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first through BaseActivity_MembersInjector, then the
    // activity's own fields.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    instance.localPreference = localPreferenceProvider.get();
    instance.cartHelper = cartHelperProvider.get();
    instance.mRestApi = mRestApiProvider.get();
    instance.dateHelper = dateHelperProvider.get();
    // busProvider and navigationHelperProvider are read a second time here. Unless a provider
    // returns one shared object, these values can differ from the ones passed to the base
    // injections above.
    instance.bus = busProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
    instance.mediaManager = mediaManagerProvider.get();
    instance.userHelper = userHelperProvider.get();
  }

  /**
   * Each static inject method calls get once and assigns one field, with no null check on
   * instance.
   */
  public static void injectMRestApi(ProfileActivity instance, Provider<RestApi> mRestApiProvider) {
    instance.mRestApi = mRestApiProvider.get();
  }

  public static void injectDateHelper(ProfileActivity instance,
      Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectBus(ProfileActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectNavigationHelper(ProfileActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectMediaManager(ProfileActivity instance,
      Provider<MediaManager> mediaManagerProvider) {
    instance.mediaManager = mediaManagerProvider.get();
  }

  public static void injectUserHelper(ProfileActivity instance,
      Provider<UserHelper> userHelperProvider) {
    instance.userHelper = userHelperProvider.get();
  }
}
