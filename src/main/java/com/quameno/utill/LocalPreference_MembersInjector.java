/*
 * Fills a LocalPreference's context and gson from two providers after its constructor has already
 * set them, so the provided values replace the ones the no-argument constructor took. The user
 * that the constructor loaded is not reloaded.
 */
package com.quameno.utill;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LocalPreference.context and gson from the providers. The fields must stay non-private for
 * this direct assignment to compile.
 */
public final class LocalPreference_MembersInjector implements MembersInjector<LocalPreference> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public LocalPreference_MembersInjector(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<LocalPreference> create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new LocalPreference_MembersInjector(contextProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LocalPreference instance) {
    // A null instance fails here with a message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances share one Context or Gson depends
    // on those providers.
    instance.context = contextProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectContext(LocalPreference instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectGson(LocalPreference instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
