/*
 * Supplies an EditWodRepository to the Dagger graph by taking a SessionManager, a
 * SessionEventsHandler and a WodsDao from their providers and handing them to EditWodModule's
 * provideEditWodRepository. The providers are fixed when the factory is built. Each get() resolves
 * all three again and calls the module method again, and nothing is cached in this class. The
 * static provide method serves callers that already hold the three instances, and it rejects a
 * null result.
 */
package com.ixnoro.di.editwod;

import com.ixnoro.persistance.WodsDao;
import com.ixnoro.repository.editwod.EditWodRepository;
import com.ixnoro.session.SessionEventsHandler;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditWodModule_ProvideEditWodRepositoryFactory implements Factory<EditWodRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionEventsHandler> sessionEventsHandlerProvider;

  private final Provider<WodsDao> wodsDaoProvider;

  public EditWodModule_ProvideEditWodRepositoryFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider,
      Provider<WodsDao> wodsDaoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionEventsHandlerProvider = sessionEventsHandlerProvider;
    this.wodsDaoProvider = wodsDaoProvider;
  }

  @Override
  public EditWodRepository get() {
    // Java evaluates arguments from left to right, so the session manager is resolved first, then
    // the events handler, then the DAO. If a provider throws, the ones after it are never called.
    return provideEditWodRepository(sessionManagerProvider.get(), sessionEventsHandlerProvider.get(), wodsDaoProvider.get());
  }

  public static EditWodModule_ProvideEditWodRepositoryFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionEventsHandler> sessionEventsHandlerProvider,
      Provider<WodsDao> wodsDaoProvider) {
    return new EditWodModule_ProvideEditWodRepositoryFactory(sessionManagerProvider, sessionEventsHandlerProvider, wodsDaoProvider);
  }

  public static EditWodRepository provideEditWodRepository(SessionManager sessionManager,
      SessionEventsHandler sessionEventsHandler, WodsDao wodsDao) {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so null never reaches an injection site.
    return Preconditions.checkNotNull(EditWodModule.INSTANCE.provideEditWodRepository(sessionManager, sessionEventsHandler, wodsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
