/*
 * Provides WodDetailsViewModel_AssistedFactory to the Dagger graph. The six Providers are kept as
 * Provider objects and handed unchanged to each new assisted factory, so nothing is resolved when
 * the factory is built. The session, repository, preference and DataStore values are resolved only
 * when the assisted factory's create method builds a ViewModel. create and newInstance are static
 * helpers that let wiring code build this Factory or the assisted factory directly.
 */
package com.ixnoro.ui.woddetails;

import android.content.SharedPreferences;

import androidx.datastore.DataStore;
import androidx.datastore.preferences.Preferences;

import com.ixnoro.repository.woddetails.WodDetailsRepository;
import com.ixnoro.session.SessionEventsHandler;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WodDetailsViewModel_AssistedFactory_Factory implements Factory<WodDetailsViewModel_AssistedFactory> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WodDetailsRepository> wodDetailsRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SessionEventsHandler> sessionEventsHandlerProvider;

  /**
   * Stores the Providers in the same order as the assisted factory's constructor parameters, which
   * both get and newInstance rely on.
   */
  public WodDetailsViewModel_AssistedFactory_Factory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<WodDetailsRepository> wodDetailsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.wodDetailsRepositoryProvider = wodDetailsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sessionEventsHandlerProvider = sessionEventsHandlerProvider;
  }

  @Override
  public WodDetailsViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory but reuses the stored Providers, so all returned
    // factories draw from the same bindings.
    return newInstance(sessionManagerProvider, wodDetailsRepositoryProvider, sharedPreferencesProvider, editorProvider, dataStoreProvider, sessionEventsHandlerProvider);
  }

  /**
   * Static entry point for component wiring. Nothing is resolved here; it only captures the six
   * Providers.
   */
  public static WodDetailsViewModel_AssistedFactory_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<WodDetailsRepository> wodDetailsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    return new WodDetailsViewModel_AssistedFactory_Factory(sessionManagerProvider, wodDetailsRepositoryProvider, sharedPreferencesProvider, editorProvider, dataStoreProvider, sessionEventsHandlerProvider);
  }

  /**
   * Builds the assisted factory directly from Providers, bypassing this Factory. get delegates
   * here so that construction happens in one place.
   */
  public static WodDetailsViewModel_AssistedFactory newInstance(
      Provider<SessionManager> sessionManagerProvider,
      Provider<WodDetailsRepository> wodDetailsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    return new WodDetailsViewModel_AssistedFactory(sessionManagerProvider, wodDetailsRepositoryProvider, sharedPreferencesProvider, editorProvider, dataStoreProvider, sessionEventsHandlerProvider);
  }
}
