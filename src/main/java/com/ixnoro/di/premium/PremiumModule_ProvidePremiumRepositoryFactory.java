/*
 * Supplies a PremiumRepository by resolving SessionManager, MainServiceApi and
 * AccountPropertiesDao providers and passing them to PremiumModule's providePremiumRepository.
 * These are the same first three dependencies that the account repository factory takes, without
 * the preferences editor. Every get() resolves all three providers again and calls the module
 * method again.
 */
package com.ixnoro.di.premium;

import com.ixnoro.api.main.MainServiceApi;
import com.ixnoro.persistance.AccountPropertiesDao;
import com.ixnoro.repository.premium.PremiumRepository;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidePremiumRepositoryFactory implements Factory<PremiumRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MainServiceApi> mainServiceApiProvider;

  private final Provider<AccountPropertiesDao> accountPropertiesDaoProvider;

  public PremiumModule_ProvidePremiumRepositoryFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MainServiceApi> mainServiceApiProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.mainServiceApiProvider = mainServiceApiProvider;
    this.accountPropertiesDaoProvider = accountPropertiesDaoProvider;
  }

  @Override
  public PremiumRepository get() {
    // Arguments are resolved left to right: session manager, then API, then DAO. An exception from
    // one provider skips the providers after it.
    return providePremiumRepository(sessionManagerProvider.get(), mainServiceApiProvider.get(), accountPropertiesDaoProvider.get());
  }

  public static PremiumModule_ProvidePremiumRepositoryFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MainServiceApi> mainServiceApiProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider) {
    return new PremiumModule_ProvidePremiumRepositoryFactory(sessionManagerProvider, mainServiceApiProvider, accountPropertiesDaoProvider);
  }

  public static PremiumRepository providePremiumRepository(SessionManager sessionManager,
      MainServiceApi mainServiceApi, AccountPropertiesDao accountPropertiesDao) {
    // If PremiumModule returns null, this throws NullPointerException with the message below
    // rather than handing out null.
    return Preconditions.checkNotNull(PremiumModule.INSTANCE.providePremiumRepository(sessionManager, mainServiceApi, accountPropertiesDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
