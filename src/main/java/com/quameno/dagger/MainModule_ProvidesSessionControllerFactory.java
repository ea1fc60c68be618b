/*
 * Adapts MainModule.providesSessionController to a Factory that the component calls whenever a
 * SessionController is needed.
 */
package com.quameno.dagger;

import com.quameno.helper.SessionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesSessionControllerFactory implements Factory<SessionController> {
  private final MainModule module;

  public MainModule_ProvidesSessionControllerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SessionController get() {
    // No caching happens in this class, so each get() yields a newly constructed
    // SessionController, and a null from the module stops here with NullPointerException.
    return Preconditions.checkNotNull(
        module.providesSessionController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionController> create(MainModule module) {
    return new MainModule_ProvidesSessionControllerFactory(module);
  }

  public static SessionController proxyProvidesSessionController(MainModule instance) {
    return instance.providesSessionController();
  }
}
