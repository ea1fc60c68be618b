/*
 * Each injection asks the provider for a DateHelper and stores it in
 * MainSearchItemDecoration.dateHelper, through either the instance method or the static helper;
 * whether decorations share one helper depends on the provider's scope.
 */
package com.quameno.adapter;

import com.quameno.helper.DateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets MainSearchItemDecoration.dateHelper from the provider.
 */
public final class MainSearchItemDecoration_MembersInjector implements MembersInjector<MainSearchItemDecoration> {
  private final Provider<DateHelper> dateHelperProvider;

  public MainSearchItemDecoration_MembersInjector(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<MainSearchItemDecoration> create(Provider<DateHelper> dateHelperProvider) {
    return new MainSearchItemDecoration_MembersInjector(dateHelperProvider);
  }

  @Override
  public void injectMembers(MainSearchItemDecoration instance) {
    // A null target fails here with a clear message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dateHelper = dateHelperProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance throws at the assignment.
   */
  public static void injectDateHelper(MainSearchItemDecoration instance,
      Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
