/*
 * Fills an AddressDialog's @Inject fields from two providers. injectMembers rejects a null
 * instance, then sets bus and sessionController, each from its own get() call. create is a static
 * factory that keeps the same providers.
 */
package com.quameno.dialog;

import com.quameno.helper.SessionController;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDialog_MembersInjector implements MembersInjector<AddressDialog> {
  private final Provider<Bus> busProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public AddressDialog_MembersInjector(
      Provider<Bus> busProvider, Provider<SessionController> sessionControllerProvider) {
    this.busProvider = busProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<AddressDialog> create(
      Provider<Bus> busProvider, Provider<SessionController> sessionControllerProvider) {
    return new AddressDialog_MembersInjector(busProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(AddressDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  /**
   * Sets only the bus and leaves sessionController untouched; with no null check, a null instance
   * fails on the field write.
   */
  public static void injectBus(AddressDialog instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
