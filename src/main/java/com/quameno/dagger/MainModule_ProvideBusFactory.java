/*
 * Returns the module's provideBus result on each get(), and fails with a NullPointerException and
 * a message if that result is null.
 */
package com.quameno.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideBusFactory implements Factory<Bus> {
  private final MainModule module;

  public MainModule_ProvideBusFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return Preconditions.checkNotNull(
        module.provideBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(MainModule module) {
    return new MainModule_ProvideBusFactory(module);
  }

  /**
   * Calls provideBus directly, without the null check that get() applies.
   */
  public static Bus proxyProvideBus(MainModule instance) {
    return instance.provideBus();
  }
}
