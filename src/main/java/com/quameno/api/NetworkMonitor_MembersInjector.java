/*
 * Fills the context field of a NetworkMonitor from a Context provider, through either the
 * injectMembers instance method or the static injectContext helper.
 */
package com.quameno.api;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkMonitor_MembersInjector implements MembersInjector<NetworkMonitor> {
  private final Provider<Context> contextProvider;

  public NetworkMonitor_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NetworkMonitor> create(Provider<Context> contextProvider) {
    return new NetworkMonitor_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(NetworkMonitor instance) {
    // Null instances are rejected with an explicit NullPointerException, and the provider is
    // queried anew on each injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
    instance.context = contextProvider.get();
  }
  }

  public static void injectContext(NetworkMonitor instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
