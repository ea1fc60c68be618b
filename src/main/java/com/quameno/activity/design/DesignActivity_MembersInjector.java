/*
 * Fills the dependency fields of DesignActivity from six providers. The constructor or create
 * captures the providers, and injectMembers then pulls values from them. The inherited fields are
 * set first through BaseActivity's static helpers, and DesignActivity's own fields are assigned
 * after that. The static inject methods each set one field from a provider and can be called
 * without an injector instance.
 */
package com.quameno.activity.design;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignActivity_MembersInjector implements MembersInjector<DesignActivity> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<RestApi> restApiProvider;

  public DesignActivity_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.restApiProvider = restApiProvider;
  }

  /**
   * Only wraps the constructor, and returns the interface type so callers depend on
   * MembersInjector alone.
   */
  public static MembersInjector<DesignActivity> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<RestApi> restApiProvider) {
    return new DesignActivity_MembersInjector(navigationHelperProvider, sessionControllerProvider, busProvider, localPreferenceProvider, cartHelperProvider, restApiProvider);
  }

  @Override
  public void injectMembers(DesignActivity instance) {
    // Fails early with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is a separate call, so with an unscoped provider the navigationHelper and bus set
    // here and those set again below can be different objects.
    BaseActivity_MembersInjector.injectNavigationHelper(instance, navigationHelperProvider);
    instance.sessionController = sessionControllerProvider.get();
    BaseActivity_MembersInjector.injectBus(instance, busProvider);
    // DesignActivity hides BaseActivity's localPreference, so both fields are set
    ((BaseActivity) instance).localPreference = localPreferenceProvider.get();
    // These direct writes need the fields to be visible from this package, so changing their
    // access breaks this method.
    instance.cartHelper = cartHelperProvider.get();
    instance.restApi = restApiProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    // Set after the BaseActivity helpers above, so this value is the one read through a
    // DesignActivity reference.
    instance.navigationHelper = navigationHelperProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Static single-field setters take their own provider and do not touch any other field.
   */
  public static void injectRestApi(DesignActivity instance,
      Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectLocalPreference(DesignActivity instance,
      Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectNavigationHelper(DesignActivity instance,
      Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }

  public static void injectBus(DesignActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
