/*
 * Fills four fields of a SettingsFragment, namely cartHelper, localPreference, userHelper and
 * navigationHelper, each from its own provider. injectMembers rejects a null instance and then
 * sets all four in a fixed order. Each static inject method sets one of these fields from the
 * provider passed in and does no null check. create returns the same object the constructor would.
 */
package com.quameno.fragments;

import com.quameno.helper.CartHelper;
import com.quameno.helper.UserHelper;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<UserHelper> userHelperProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  /**
   * The four providers are stored unchanged, and get() is called only during injection, so a
   * single injector can serve any number of fragments.
   */
  public SettingsFragment_MembersInjector(
      Provider<CartHelper> cartHelperProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.userHelperProvider = userHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Arguments go in the same order as the constructor: cart, preference, user, navigation.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<CartHelper> cartHelperProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<UserHelper> userHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new SettingsFragment_MembersInjector(cartHelperProvider, localPreferenceProvider, userHelperProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The explicit check gives a clear message instead of a NullPointerException from the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order cart, preference, user, navigation; an exception from one
    // provider leaves the later fields at their previous values.
    instance.cartHelper = cartHelperProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.userHelper = userHelperProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets only cartHelper; the other three fields are left as they are.
   */
  public static void injectCartHelper(
      SettingsFragment instance, Provider<CartHelper> cartHelperProvider) {
    // With a null instance, this throws NullPointerException from the field write instead of the
    // message used in injectMembers.
    instance.cartHelper = cartHelperProvider.get();
  }

  public static void injectLocalPreference(
      SettingsFragment instance, Provider<LocalPreference> localPreferenceProvider) {
    instance.localPreference = localPreferenceProvider.get();
  }

  public static void injectUserHelper(
      SettingsFragment instance, Provider<UserHelper> userHelperProvider) {
    instance.userHelper = userHelperProvider.get();
  }

  public static void injectNavigationHelper(
      SettingsFragment instance, Provider<NavigationHelper> navigationHelperProvider) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
