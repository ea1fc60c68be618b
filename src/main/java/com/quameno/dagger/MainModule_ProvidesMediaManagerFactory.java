/*
 * Wraps MainModule.providesMediaManager as a Factory. Every get() builds a new MediaManager
 * through the module, and a null result fails with NullPointerException carrying the message
 * below.
 */
package com.quameno.dagger;

import com.quameno.helper.MediaManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesMediaManagerFactory implements Factory<MediaManager> {
  private final MainModule module;

  public MainModule_ProvidesMediaManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MediaManager get() {
    return Preconditions.checkNotNull(
        module.providesMediaManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaManager> create(MainModule module) {
    return new MainModule_ProvidesMediaManagerFactory(module);
  }

  /**
   * Bypasses the null check in get() and hands back whatever the module returns.
   */
  public static MediaManager proxyProvidesMediaManager(MainModule instance) {
    return instance.providesMediaManager();
  }
}
