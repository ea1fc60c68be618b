/*
 * Sets MainApplication's cartHelper and userHelper from two stored Dagger providers. injectMembers
 * fills both fields at once, and the static helpers fill one field from a provider passed in for
 * that call. MainApplication.onCreate relies on this having run before it calls cartHelper.init.
 */
package com.quameno;

import com.quameno.helper.CartHelper;
import com.quameno.helper.UserHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<UserHelper> userHelperProvider;

  public MainApplication_MembersInjector(
      Provider<CartHelper> cartHelperProvider, Provider<UserHelper> userHelperProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<MainApplication> create(
      Provider<CartHelper> cartHelperProvider, Provider<UserHelper> userHelperProvider) {
    return new MainApplication_MembersInjector(cartHelperProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // A null target fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cartHelper = cartHelperProvider.get();
    instance.userHelper = userHelperProvider.get();
  }

  /**
   * Sets only cartHelper and leaves userHelper unchanged.
   */
  public static void injectCartHelper(
      MainApplication instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }

  public static void injectUserHelper(
      MainApplication instance, Provider<UserHelper> userHelperProvider) {
    instance.userHelper = userHelperProvider.get();
  }
}
