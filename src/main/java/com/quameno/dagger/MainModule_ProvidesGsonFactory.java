/*
 * Supplies the app's Gson to the Dagger graph from MainModule.providesGson. get() asks the module
 * on every request and fails on a null result, while the static proxy returns whatever the module
 * gives.
 */
package com.quameno.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesGsonFactory implements Factory<Gson> {
  private final MainModule module;

  public MainModule_ProvidesGsonFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.providesGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(MainModule module) {
    return new MainModule_ProvidesGsonFactory(module);
  }

  public static Gson proxyProvidesGson(MainModule instance) {
    return instance.providesGson();
  }
}
