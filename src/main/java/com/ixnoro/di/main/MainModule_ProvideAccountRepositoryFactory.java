/*
 * Builds an AccountRepository from four dependencies: SessionManager, MainServiceApi,
 * AccountPropertiesDao and a SharedPreferences.Editor. It resolves their providers and passes the
 * results to MainModule's provideAccountRepository. Every get() resolves all four providers and
 * calls the module method again, with no caching in this class. There are two static entry points:
 * create wraps providers so lookup happens later, and provideAccountRepository takes ready
 * instances directly.
 */
package com.ixnoro.di.main;

import android.content.SharedPreferences;

import com.ixnoro.api.main.MainServiceApi;
import com.ixnoro.persistance.AccountPropertiesDao;
import com.ixnoro.repository.main.AccountRepository;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MainServiceApi> mainServiceApiProvider;

  private final Provider<AccountPropertiesDao> accountPropertiesDaoProvider;

  /**
   * The repository is given an editor as its own dependency, not the SharedPreferences object it
   * would normally come from.
   */
  private final Provider<SharedPreferences.Editor> editorProvider;

  public MainModule_ProvideAccountRepositoryFactory(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MainServiceApi> mainServiceApiProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.mainServiceApiProvider = mainServiceApiProvider;
    this.accountPropertiesDaoProvider = accountPropertiesDaoProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public AccountRepository get() {
    // Dependencies are resolved in argument order: session manager, API, DAO, then editor. A
    // provider that throws stops the later ones from being called.
    return provideAccountRepository(sessionManagerProvider.get(), mainServiceApiProvider.get(), accountPropertiesDaoProvider.get(), editorProvider.get());
  }

  public static MainModule_ProvideAccountRepositoryFactory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MainServiceApi> mainServiceApiProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new MainModule_ProvideAccountRepositoryFactory(sessionManagerProvider, mainServiceApiProvider, accountPropertiesDaoProvider, editorProvider);
  }

  public static AccountRepository provideAccountRepository(SessionManager sessionManager,
      MainServiceApi mainServiceApi, AccountPropertiesDao accountPropertiesDao,
      SharedPreferences.Editor editor) {
    // A null from MainModule becomes a NullPointerException carrying this message instead of a
    // null repository.
    return Preconditions.checkNotNull(MainModule.INSTANCE.provideAccountRepository(sessionManager, mainServiceApi, accountPropertiesDao, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
