/*
 * Sets the DateHelper field of a RecyclerSectionItemDecoration from a provider. An injector made
 * by create fills it through injectMembers, and injectDateHelper sets it directly on a given
 * instance.
 */
package com.quameno.adapter;

import com.quameno.helper.DateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerSectionItemDecoration_MembersInjector implements MembersInjector<RecyclerSectionItemDecoration> {
  private final Provider<DateHelper> dateHelperProvider;

  public RecyclerSectionItemDecoration_MembersInjector(Provider<DateHelper> dateHelperProvider) {
    this.dateHelperProvider = dateHelperProvider;
  }

  public static MembersInjector<RecyclerSectionItemDecoration> create(Provider<DateHelper> dateHelperProvider) {
    return new RecyclerSectionItemDecoration_MembersInjector(dateHelperProvider);
  }

  @Override
  public void injectMembers(RecyclerSectionItemDecoration instance) {
    // A null target throws, with a message, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is taken from the provider on every injection.
    instance.dateHelper = dateHelperProvider.get();
  }

  public static void injectDateHelper(RecyclerSectionItemDecoration instance,
      Provider<DateHelper> dateHelperProvider) {
    instance.dateHelper = dateHelperProvider.get();
  }
}
