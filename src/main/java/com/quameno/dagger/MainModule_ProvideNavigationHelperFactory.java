/*
 * Adapts MainModule.provideNavigationHelper to a Factory that the component can hold and call on
 * demand; create and the constructor both just bind the module instance.
 */
package com.quameno.dagger;

import com.quameno.utill.NavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideNavigationHelperFactory implements Factory<NavigationHelper> {
  private final MainModule module;

  public MainModule_ProvideNavigationHelperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public NavigationHelper get() {
    // Two get() calls yield two different NavigationHelper objects. The shared instance comes from
    // the @Singleton scoping applied in the component, not from this class.
    return Preconditions.checkNotNull(
        module.provideNavigationHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationHelper> create(MainModule module) {
    return new MainModule_ProvideNavigationHelperFactory(module);
  }

  public static NavigationHelper proxyProvideNavigationHelper(MainModule instance) {
    return instance.provideNavigationHelper();
  }
}
