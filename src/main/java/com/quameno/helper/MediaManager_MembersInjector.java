/*
 * Sets MediaManager's context field, the context that loadImageIntoView hands to Glide, from a
 * provider held since construction. injectMembers rejects a null target, while the static
 * injectContext makes the same assignment from a caller's provider without that check.
 */
package com.quameno.helper;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaManager_MembersInjector implements MembersInjector<MediaManager> {
  private final Provider<Context> contextProvider;

  public MediaManager_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MediaManager> create(Provider<Context> contextProvider) {
    return new MediaManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MediaManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }

  public static void injectContext(MediaManager instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
