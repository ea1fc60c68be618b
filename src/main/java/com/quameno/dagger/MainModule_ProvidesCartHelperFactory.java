/*
 * Turns MainModule.providesCartHelper into a Factory. get() invokes the module each time and
 * rejects a null CartHelper with NullPointerException, while the static proxy returns the module's
 * result without that check.
 */
package com.quameno.dagger;

import com.quameno.helper.CartHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesCartHelperFactory implements Factory<CartHelper> {
  private final MainModule module;

  public MainModule_ProvidesCartHelperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CartHelper get() {
    return Preconditions.checkNotNull(
        module.providesCartHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartHelper> create(MainModule module) {
    return new MainModule_ProvidesCartHelperFactory(module);
  }

  public static CartHelper proxyProvidesCartHelper(MainModule instance) {
    return instance.providesCartHelper();
  }
}
