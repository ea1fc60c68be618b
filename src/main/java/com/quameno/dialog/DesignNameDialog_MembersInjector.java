/*
 * Dagger members injector for the design-name dialog. It sets bus, localPreference and
 * sessionController, each from its own Provider, passed in through the constructor or create.
 * Every call to injectMembers asks each provider for a value, while injectBus touches only the bus
 * field.
 */
package com.quameno.dialog;

import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignNameDialog_MembersInjector
    implements MembersInjector<DesignNameDialog> {
  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public DesignNameDialog_MembersInjector(
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<DesignNameDialog> create(
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new DesignNameDialog_MembersInjector(
        busProvider, localPreferenceProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(DesignNameDialog instance) {
    // A null target throws before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  /**
   * Static helper that sets only bus.
   */
  public static void injectBus(DesignNameDialog instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
