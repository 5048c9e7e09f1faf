/*
 * Builds AccountViewModel instances on demand. The constructor receives Providers for the
 * application Context, a preferences DataStore, SharedPreferences and its Editor, SessionManager
 * and AccountRepository. create resolves each of these only when a view model is made. The
 * SavedStateHandle is the one argument the caller supplies at creation time rather than the
 * injection graph.
 */
package com.ixnoro.ui.main.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.DataStore;
import androidx.datastore.preferences.Preferences;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixnoro.repository.main.AccountRepository;
import com.ixnoro.session.SessionManager;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AccountViewModel_AssistedFactory implements ViewModelAssistedFactory<AccountViewModel> {
  private final Provider<Context> context;

  private final Provider<DataStore<Preferences>> dataStore;

  private final Provider<SharedPreferences> sharedPreferences;

  private final Provider<SharedPreferences.Editor> editor;

  private final Provider<SessionManager> sessionManager;

  private final Provider<AccountRepository> accountRepository;

  @Inject
  AccountViewModel_AssistedFactory(@ApplicationContext Provider<Context> context,
      Provider<DataStore<Preferences>> dataStore, Provider<SharedPreferences> sharedPreferences,
      Provider<SharedPreferences.Editor> editor, Provider<SessionManager> sessionManager,
      Provider<AccountRepository> accountRepository) {
    this.context = context;
    this.dataStore = dataStore;
    this.sharedPreferences = sharedPreferences;
    this.editor = editor;
    this.sessionManager = sessionManager;
    this.accountRepository = accountRepository;
  }

  @Override
  public AccountViewModel create(SavedStateHandle handle) {
    // Argument order must match the AccountViewModel constructor, with handle passed last. Each
    // get() runs once per create call, so each Provider's scope decides whether view models share
    // an instance.
    return new AccountViewModel(context.get(), dataStore.get(), sharedPreferences.get(), editor.get(), sessionManager.get(), accountRepository.get(), handle);
  }
}
