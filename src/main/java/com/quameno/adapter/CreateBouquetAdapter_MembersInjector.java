/*
 * Supplies CreateBouquetAdapter's bus field from a Provider, either through an injector instance,
 * which rejects a null adapter, or through the static injectBus helper. Each call asks the
 * provider again, so whether one Bus is shared depends on how the provider is bound.
 */
package com.quameno.adapter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBouquetAdapter_MembersInjector
    implements MembersInjector<CreateBouquetAdapter> {
  private final Provider<Bus> busProvider;

  public CreateBouquetAdapter_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CreateBouquetAdapter> create(Provider<Bus> busProvider) {
    return new CreateBouquetAdapter_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(CreateBouquetAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  public static void injectBus(CreateBouquetAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
