package com.quameno.utill;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory. Every get() builds a new LocalPreference and runs its members injector, and the
 * factory itself keeps no instance.
 */
public final class LocalPreference_Factory implements Factory<LocalPreference> {
  private final MembersInjector<LocalPreference> localPreferenceMembersInjector;

  public LocalPreference_Factory(MembersInjector<LocalPreference> localPreferenceMembersInjector) {
    this.localPreferenceMembersInjector = localPreferenceMembersInjector;
  }

  @Override
  public LocalPreference get() {
    return MembersInjectors.injectMembers(
        localPreferenceMembersInjector, new LocalPreference());
  }

  public static Factory<LocalPreference> create(
      MembersInjector<LocalPreference> localPreferenceMembersInjector) {
    return new LocalPreference_Factory(localPreferenceMembersInjector);
  }
}
