/*
 * Builds MainViewModel from four dependencies supplied by Dagger and a SavedStateHandle given at
 * creation time. The factory holds only providers, and create() resolves them when it is called.
 */
package com.ixnoro.ui.main;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.ixnoro.repository.premium.PremiumRepository;
import com.ixnoro.session.SessionEventsHandler;
import com.ixnoro.session.SessionManager;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<SessionManager> sessionManager;

  /**
   * The ApplicationContext qualifier on the constructor means this provider yields the
   * application's context, not an activity's.
   */
  private final Provider<Context> context;

  private final Provider<PremiumRepository> premiumRepository;

  private final Provider<SessionEventsHandler> sessionEventsHandler;

  @Inject
  MainViewModel_AssistedFactory(Provider<SessionManager> sessionManager,
      @ApplicationContext Provider<Context> context, Provider<PremiumRepository> premiumRepository,
      Provider<SessionEventsHandler> sessionEventsHandler) {
    this.sessionManager = sessionManager;
    this.context = context;
    this.premiumRepository = premiumRepository;
    this.sessionEventsHandler = sessionEventsHandler;
  }

  @Override
  public MainViewModel create(SavedStateHandle arg) {
    // The saved state handle goes third, between the context and the premium repository, to match
    // MainViewModel's parameter order. Each provider is resolved once per view model.
    return new MainViewModel(sessionManager.get(), context.get(), arg, premiumRepository.get(), sessionEventsHandler.get());
  }
}
