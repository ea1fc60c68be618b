/*
 * Exposes MainModule.provideDateHelperHelper as a Factory. get() returns a fresh DateHelper on
 * every call, because the module constructs one each time, and it fails with NullPointerException
 * on a null result.
 */
package com.quameno.dagger;

import com.quameno.helper.DateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideDateHelperHelperFactory implements Factory<DateHelper> {
  private final MainModule module;

  public MainModule_ProvideDateHelperHelperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public DateHelper get() {
    return Preconditions.checkNotNull(
        module.provideDateHelperHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateHelper> create(MainModule module) {
    return new MainModule_ProvideDateHelperHelperFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get() applies.
   */
  public static DateHelper proxyProvideDateHelperHelper(MainModule instance) {
    return instance.provideDateHelperHelper();
  }
}
