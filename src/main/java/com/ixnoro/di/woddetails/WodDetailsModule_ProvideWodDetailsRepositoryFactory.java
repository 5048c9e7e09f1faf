/*
 * Supplies a WodDetailsRepository by resolving a WodsDao, a ScoresDao and a SessionEventsHandler
 * and passing them to WodDetailsModule's provideWodDetailsRepository. Here the DAOs come first and
 * the events handler last, which is the reverse of the edit factory's handler-first order. Each
 * get() resolves all three providers again with no caching. The three parameter types are all
 * different, so passing arguments to create in the wrong order fails to compile.
 */
package com.ixnoro.di.woddetails;

import com.ixnoro.persistance.ScoresDao;
import com.ixnoro.persistance.WodsDao;
import com.ixnoro.repository.woddetails.WodDetailsRepository;
import com.ixnoro.session.SessionEventsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WodDetailsModule_ProvideWodDetailsRepositoryFactory implements Factory<WodDetailsRepository> {
  private final Provider<WodsDao> wodsDaoProvider;

  private final Provider<ScoresDao> scoresDaoProvider;

  private final Provider<SessionEventsHandler> sessionEventsHandlerProvider;

  public WodDetailsModule_ProvideWodDetailsRepositoryFactory(Provider<WodsDao> wodsDaoProvider,
      Provider<ScoresDao> scoresDaoProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    this.wodsDaoProvider = wodsDaoProvider;
    this.scoresDaoProvider = scoresDaoProvider;
    this.sessionEventsHandlerProvider = sessionEventsHandlerProvider;
  }

  @Override
  public WodDetailsRepository get() {
    // Resolution follows argument order: workout DAO, score DAO, then events handler.
    return provideWodDetailsRepository(wodsDaoProvider.get(), scoresDaoProvider.get(), sessionEventsHandlerProvider.get());
  }

  public static WodDetailsModule_ProvideWodDetailsRepositoryFactory create(
      Provider<WodsDao> wodsDaoProvider, Provider<ScoresDao> scoresDaoProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider) {
    return new WodDetailsModule_ProvideWodDetailsRepositoryFactory(wodsDaoProvider, scoresDaoProvider, sessionEventsHandlerProvider);
  }

  public static WodDetailsRepository provideWodDetailsRepository(WodsDao wodsDao,
      ScoresDao scoresDao, SessionEventsHandler sessionEventsHandler) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(WodDetailsModule.INSTANCE.provideWodDetailsRepository(wodsDao, scoresDao, sessionEventsHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
