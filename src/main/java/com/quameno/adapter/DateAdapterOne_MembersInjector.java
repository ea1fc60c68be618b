/*
 * Fills DateAdapterOne's bus and dateHelper fields from two Providers, calling get on each once
 * per injection. DateAdapterOne's constructor asks the main component to inject it, so both fields
 * are set before any row is bound. create wraps the constructor, and the two static inject methods
 * each set one field from the provider they are given.
 */
package com.quameno.adapter;

import com.quameno.helper.DateHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateAdapterOne_MembersInjector
    implements MembersInjector<DateAdapterOne> {
  private final Provider<Bus> busProvider;

  private final Provider<DateHelper> dateHelperProvider;

  public DateAdapterOne_MembersInjector(
      Provider<Bus> busProvider, Provider<DateHelper> dateHelperProvider) {
    this.busProvider = busProvider;
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<DateAdapterOne> create(
      Provider<Bus> busProvider, Provider<DateHelper> dateHelperProvider) {
    return new DateAdapterOne_MembersInjector(busProvider, dateHelperProvider);
  }

  @Override
  public void injectMembers(DateAdapterOne instance) {
    // A null target is rejected at once, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.dateHelper = dateHelperProvider.get();
  }

  /**
   * Sets only bus, and without the null check that injectMembers makes.
   */
  public static void injectBus(DateAdapterOne instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectDateHelper(
      DateAdapterOne instance, Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
