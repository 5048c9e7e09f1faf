/*
 * Supplies AccountViewModel_AssistedFactory objects to Dagger's graph as a Factory. It stores six
 * Providers, one for each dependency of AccountViewModel. get passes those Providers themselves,
 * not values resolved from them, to a new assisted factory, so dependency lookup waits until a
 * view model is created. create and newInstance are static entry points for wiring this factory
 * and for building the assisted factory directly.
 */
package com.ixnoro.ui.main.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.DataStore;
import androidx.datastore.preferences.Preferences;

import com.ixnoro.repository.main.AccountRepository;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_AssistedFactory_Factory implements Factory<AccountViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Only keeps references; no Provider is queried during construction.
   */
  public AccountViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences.Editor> editorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountViewModel_AssistedFactory get() {
    // Every call builds a new AccountViewModel_AssistedFactory; none is cached here.
    return newInstance(contextProvider, dataStoreProvider, sharedPreferencesProvider, editorProvider, sessionManagerProvider, accountRepositoryProvider);
  }

  /**
   * Wraps the six Providers without resolving any of them.
   */
  public static AccountViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SharedPreferences.Editor> editorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountViewModel_AssistedFactory_Factory(contextProvider, dataStoreProvider, sharedPreferencesProvider, editorProvider, sessionManagerProvider, accountRepositoryProvider);
  }

  /**
   * Parameters follow the order of the AccountViewModel_AssistedFactory constructor. That
   * constructor is package-private, so code outside this package reaches it through this public
   * method.
   */
  public static AccountViewModel_AssistedFactory newInstance(Provider<Context> context,
      Provider<DataStore<Preferences>> dataStore, Provider<SharedPreferences> sharedPreferences,
      Provider<SharedPreferences.Editor> editor, Provider<SessionManager> sessionManager,
      Provider<AccountRepository> accountRepository) {
    return new AccountViewModel_AssistedFactory(context, dataStore, sharedPreferences, editor, sessionManager, accountRepository);
  }
}
