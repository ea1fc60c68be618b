/*
 * Fills AlarmReceiver's cartHelper field through Dagger's MembersInjector contract: create wraps a
 * CartHelper provider, and injectMembers asks that provider for a value on each call and stores it
 * in the field.
 */
package com.quameno.service;

import com.quameno.helper.CartHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<CartHelper> cartHelperProvider;

  public AlarmReceiver_MembersInjector(Provider<CartHelper> cartHelperProvider) {
    this.cartHelperProvider = cartHelperProvider;
  }

  public static MembersInjector<AlarmReceiver> create(Provider<CartHelper> cartHelperProvider) {
    return new AlarmReceiver_MembersInjector(cartHelperProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // A null receiver fails here with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cartHelper = cartHelperProvider.get();
  }

  public static void injectCartHelper(AlarmReceiver instance, Provider<CartHelper> cartHelperProvider) {
    instance.cartHelper = cartHelperProvider.get();
  }
}
