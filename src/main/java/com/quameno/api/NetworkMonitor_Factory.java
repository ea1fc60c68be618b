/*
 * Supplies NetworkMonitor instances: each get call constructs a new NetworkMonitor with its
 * no-argument constructor and runs the stored members injector on it before returning it.
 */
package com.quameno.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NetworkMonitor_Factory implements Factory<NetworkMonitor> {
  private final MembersInjector<NetworkMonitor> networkMonitorMembersInjector;

  public NetworkMonitor_Factory(MembersInjector<NetworkMonitor> networkMonitorMembersInjector) {
    this.networkMonitorMembersInjector = networkMonitorMembersInjector;
  }

  @Override
  public NetworkMonitor get() {
    return MembersInjectors.injectMembers(
        networkMonitorMembersInjector, new NetworkMonitor());
  }

  /**
   * Static entry point that wraps the injector without invoking it.
   */
  public static Factory<NetworkMonitor> create(
      MembersInjector<NetworkMonitor> networkMonitorMembersInjector) {
    return new NetworkMonitor_Factory(networkMonitorMembersInjector);
  }
}
