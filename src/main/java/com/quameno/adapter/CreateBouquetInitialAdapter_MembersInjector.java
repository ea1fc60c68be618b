/*
 * Sets the bus field of CreateBouquetInitialAdapter from a Provider. injectMembers throws
 * NullPointerException for a null adapter and then assigns the bus. The static injectBus assigns
 * the same field without the null check.
 */
package com.quameno.adapter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBouquetInitialAdapter_MembersInjector
    implements MembersInjector<CreateBouquetInitialAdapter> {
  private final Provider<Bus> busProvider;

  public CreateBouquetInitialAdapter_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CreateBouquetInitialAdapter> create(Provider<Bus> busProvider) {
    return new CreateBouquetInitialAdapter_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(CreateBouquetInitialAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called for each injection, so the Provider alone decides whether adapters share one
    // Bus.
    instance.bus = busProvider.get();
  }

  public static void injectBus(
      CreateBouquetInitialAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
