/*
 * Sets a DateAdapter's bus and dateHelper fields from two Providers, calling get on each once per
 * injectMembers call. A null target throws NullPointerException before any provider is called.
 * create wraps the constructor, and injectBus and injectDateHelper each set one field from their
 * own provider.
 */
package com.quameno.adapter;

import com.quameno.helper.DateHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateAdapter_MembersInjector implements MembersInjector<DateAdapter> {
  private final Provider<Bus> busProvider;

  private final Provider<DateHelper> dateHelperProvider;

  public DateAdapter_MembersInjector(
      Provider<Bus> busProvider, Provider<DateHelper> dateHelperProvider) {
    this.busProvider = busProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<DateAdapter> create(
      Provider<Bus> busProvider, Provider<DateHelper> dateHelperProvider) {
    return new DateAdapter_MembersInjector(busProvider, dateHelperProvider);
  }

  @Override
  public void injectMembers(DateAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // bus is assigned before dateHelper, so if the second provider throws, bus stays set.
    instance.bus = busProvider.get();
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectBus(DateAdapter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectDateHelper(DateAdapter instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
