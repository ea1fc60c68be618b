/*
 * Exposes MainModule.providesUserHelper as a Factory. get() calls the module on every request and
 * throws NullPointerException on null, while proxyProvidesUserHelper returns the module's value
 * unchecked.
 */
package com.quameno.dagger;

import com.quameno.helper.UserHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesUserHelperFactory implements Factory<UserHelper> {
  private final MainModule module;

  public MainModule_ProvidesUserHelperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public UserHelper get() {
    return Preconditions.checkNotNull(
        module.providesUserHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserHelper> create(MainModule module) {
    return new MainModule_ProvidesUserHelperFactory(module);
  }

  public static UserHelper proxyProvidesUserHelper(MainModule instance) {
    return instance.providesUserHelper();
  }
}
