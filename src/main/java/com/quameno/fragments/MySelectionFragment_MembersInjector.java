/*
 * Fills the restApi and bus fields of a MySelectionFragment from two providers. injectMembers
 * rejects a null instance and then sets both fields, while each static inject method sets one
 * field from its own provider with no null check.
 */
package com.quameno.fragments;

import com.quameno.api.RestApi;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySelectionFragment_MembersInjector
    implements MembersInjector<MySelectionFragment> {
  private final Provider<RestApi> restApiProvider;

  private final Provider<Bus> busProvider;

  /**
   * Providers are stored, not values; get() is called only when an injection runs, so each
   * injection asks the provider afresh.
   */
  public MySelectionFragment_MembersInjector(
      Provider<RestApi> restApiProvider, Provider<Bus> busProvider) {
    this.restApiProvider = restApiProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MySelectionFragment> create(
      Provider<RestApi> restApiProvider, Provider<Bus> busProvider) {
    return new MySelectionFragment_MembersInjector(restApiProvider, busProvider);
  }

  @Override
  public void injectMembers(MySelectionFragment instance) {
    // The explicit check gives a clear message instead of a NullPointerException from the first
    // field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // restApi is assigned before bus; if restApiProvider.get() throws, bus stays unassigned.
    instance.restApi = restApiProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectRestApi(
      MySelectionFragment instance, Provider<RestApi> restApiProvider) {
    instance.restApi = restApiProvider.get();
  }

  public static void injectBus(
      MySelectionFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
