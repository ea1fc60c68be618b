/*
 * Adapts MainModule.provideApi to Dagger's Factory interface. Each get() calls the module method
 * again, with no caching here, and throws NullPointerException with the given message if the
 * result is null.
 */
package com.quameno.dagger;

import com.quameno.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideApiFactory implements Factory<RestApi> {
  private final MainModule module;

  public MainModule_ProvideApiFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public RestApi get() {
    return Preconditions.checkNotNull(
        module.provideApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(MainModule module) {
    return new MainModule_ProvideApiFactory(module);
  }

  public static RestApi proxyProvideApi(MainModule instance) {
    return instance.provideApi();
  }
}
