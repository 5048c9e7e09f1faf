/*
 * Builds WodDetailsViewModel instances for the androidx.hilt ViewModel factory. Dagger supplies
 * six Providers at construction: the session manager and its events handler, the details
 * repository, SharedPreferences with a separate Editor, and a DataStore. Each create call resolves
 * all six Providers in that order and passes them to the ViewModel constructor, with the caller's
 * SavedStateHandle as the last argument.
 */
package com.ixnoro.ui.woddetails;

import android.content.SharedPreferences;

import androidx.datastore.DataStore;
import androidx.datastore.preferences.Preferences;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixnoro.repository.woddetails.WodDetailsRepository;
import com.ixnoro.session.SessionEventsHandler;
import com.ixnoro.session.SessionManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WodDetailsViewModel_AssistedFactory implements
    ViewModelAssistedFactory<WodDetailsViewModel> {
  private final Provider<SessionManager> sessionManager;

  private final Provider<WodDetailsRepository> wodDetailsRepository;

  private final Provider<SharedPreferences> sharedPreferences;

  /**
   * The Editor comes from its own binding rather than being derived from the SharedPreferences
   * above, so whether the two refer to the same file depends on how the graph provides them.
   */
  private final Provider<SharedPreferences.Editor> editor;

  private final Provider<DataStore<Preferences>> dataStore;

  private final Provider<SessionEventsHandler> sessionEventsHandler;

  @Inject
  WodDetailsViewModel_AssistedFactory(Provider<SessionManager> sessionManager,
      Provider<WodDetailsRepository> wodDetailsRepository,
      Provider<SharedPreferences> sharedPreferences,
      Provider<SharedPreferences.Editor> editor, Provider<DataStore<Preferences>> dataStore,
      Provider<SessionEventsHandler> sessionEventsHandler) {
    this.sessionManager = sessionManager;
    this.wodDetailsRepository = wodDetailsRepository;
    this.sharedPreferences = sharedPreferences;
    this.editor = editor;
    this.dataStore = dataStore;
    this.sessionEventsHandler = sessionEventsHandler;
  }

  @Override
  public WodDetailsViewModel create(SavedStateHandle handle) {
    // Every Provider is resolved on each call, so each ViewModel asks the graph again; scoped
    // bindings return a shared instance, unscoped ones a new one. The argument order must match
    // the WodDetailsViewModel constructor.
    return new WodDetailsViewModel(sessionManager.get(), wodDetailsRepository.get(), sharedPreferences.get(), editor.get(), dataStore.get(), sessionEventsHandler.get(), handle);
  }
}
