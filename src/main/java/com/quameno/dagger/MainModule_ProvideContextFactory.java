/*
 * Supplies the app Context to the Dagger graph from MainModule.provideContext. get() asks the
 * module on every request and throws with the given message when it returns null, while the static
 * proxy calls the module without that check.
 */
package com.quameno.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(MainModule module) {
    return new MainModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(MainModule instance) {
    return instance.provideContext();
  }
}
