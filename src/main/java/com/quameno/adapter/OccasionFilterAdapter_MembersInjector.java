/*
 * Sets the Bus field of an OccasionFilterAdapter from a provider. This happens either through an
 * injector made by create or through the static injectBus for a single object.
 */
package com.quameno.adapter;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OccasionFilterAdapter_MembersInjector implements MembersInjector<OccasionFilterAdapter> {
  private final Provider<Bus> busProvider;

  public OccasionFilterAdapter_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<OccasionFilterAdapter> create(Provider<Bus> busProvider) {
    return new OccasionFilterAdapter_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(OccasionFilterAdapter instance) {
    // A null target throws before the provider is used; injectBus has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  public static void injectBus(OccasionFilterAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
