/*
 * Dagger members injector that fills the dialog's three @Inject fields (bus, localPreference,
 * sessionController) from one Provider each, supplied through the constructor or create.
 * injectMembers calls get() on every provider each time it runs. injectBus sets only the bus
 * field.
 */
package com.quameno.dialog;

import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditOptionDialog_MembersInjector
    implements MembersInjector<CreditOptionDialog> {
  private final Provider<Bus> busProvider;

  private final Provider<LocalPreference> localPreferenceProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public CreditOptionDialog_MembersInjector(
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.busProvider = busProvider;
    this.localPreferenceProvider = localPreferenceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<CreditOptionDialog> create(
      Provider<Bus> busProvider,
      Provider<LocalPreference> localPreferenceProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new CreditOptionDialog_MembersInjector(
        busProvider, localPreferenceProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(CreditOptionDialog instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.localPreference = localPreferenceProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  /**
   * Static helper that sets only bus and leaves the other two injected fields unchanged.
   */
  public static void injectBus(CreditOptionDialog instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
