/*
 * Lets Dagger build MainViewModel_AssistedFactory by forwarding four providers to its constructor
 * without resolving any of them. create() stores the providers, get() passes them to
 * newInstance(), and newInstance() calls the constructor. Each get() therefore returns a new
 * assisted factory that fetches its dependencies only when a view model is made.
 */
package com.ixnoro.ui.main;

import android.content.Context;

import com.ixnoro.repository.premium.PremiumRepository;
import com.ixnoro.session.SessionEventsHandler;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * No qualifier is declared on this parameter, so the Context it carries depends on which
   * provider the component passes to create().
   */
  private final Provider<Context> contextProvider;

  private final Provider<PremiumRepository> premiumRepositoryProvider;

  private final Provider<SessionEventsHandler> sessionEventsHandlerProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<Context> contextProvider, Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
    this.premiumRepositoryProvider = premiumRepositoryProvider;
    this.sessionEventsHandlerProvider = sessionEventsHandlerProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    // Passes the four providers unchanged and in constructor order. Calling get() on them here
    // would fetch the dependencies before any view model is requested.
    return newInstance(sessionManagerProvider, contextProvider, premiumRepositoryProvider, sessionEventsHandlerProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    return new MainViewModel_AssistedFactory_Factory(sessionManagerProvider, contextProvider, premiumRepositoryProvider, sessionEventsHandlerProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider,
      Provider<PremiumRepository> premiumRepositoryProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    return new MainViewModel_AssistedFactory(sessionManagerProvider, contextProvider, premiumRepositoryProvider, sessionEventsHandlerProvider);
  }
}
