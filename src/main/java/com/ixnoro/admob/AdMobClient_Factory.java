/*
 * Supplies AdMobClient objects through Dagger's Factory interface, building each one from a
 * Context taken from the held Provider.
 */
package com.ixnoro.admob;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMobClient_Factory implements Factory<AdMobClient> {
  private final Provider<Context> contextProvider;

  public AdMobClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdMobClient get() {
    // The Context is fetched again on every call, and newInstance constructs a new AdMobClient
    // each time, so nothing is cached between get() calls.
    return newInstance(contextProvider.get());
  }

  public static AdMobClient_Factory create(Provider<Context> contextProvider) {
    return new AdMobClient_Factory(contextProvider);
  }

  public static AdMobClient newInstance(Context context) {
    return new AdMobClient(context);
  }
}
