/*
 * Builds SessionEventsHandler objects for Dagger from four providers: a Context, a SessionManager,
 * a preferences DataStore and an AdMobClient. The static create() stores the providers in a new
 * factory. Each get() call resolves all four providers and passes the values to the static
 * newInstance(), which calls the constructor. Callers that already hold the values can call
 * newInstance() directly and skip the providers.
 */
package com.ixnoro.session;

import android.content.Context;

import androidx.datastore.DataStore;
import androidx.datastore.preferences.Preferences;

import com.ixnoro.admob.AdMobClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionEventsHandler_Factory implements Factory<SessionEventsHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<AdMobClient> adMobClientProvider;

  public SessionEventsHandler_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AdMobClient> adMobClientProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.adMobClientProvider = adMobClientProvider;
  }

  @Override
  public SessionEventsHandler get() {
    // All four providers are asked again on every call, so each call builds a new handler; whether
    // the dependencies inside it are shared depends only on how the providers are scoped.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), dataStoreProvider.get(), adMobClientProvider.get());
  }

  public static SessionEventsHandler_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<AdMobClient> adMobClientProvider) {
    return new SessionEventsHandler_Factory(contextProvider, sessionManagerProvider, dataStoreProvider, adMobClientProvider);
  }

  public static SessionEventsHandler newInstance(Context context, SessionManager sessionManager,
      DataStore<Preferences> dataStore, AdMobClient adMobClient) {
    return new SessionEventsHandler(context, sessionManager, dataStore, adMobClient);
  }
}
