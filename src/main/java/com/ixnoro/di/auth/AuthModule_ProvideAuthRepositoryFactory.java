/*
 * Assembles an AuthRepository from eight collaborators: WodsDao, ScoresDao, SessionManager,
 * AuthTokenDao, AccountPropertiesDao, AuthServiceApi, SharedPreferences and a
 * SharedPreferences.Editor. Each reaches the factory through its own Provider, stored in a final
 * field by the constructor or by create(). get() resolves the eight providers and passes the
 * values, in the same order, to the static provideAuthRepository, which delegates to
 * AuthModule.INSTANCE and refuses a null result. Code that already holds the dependencies can call
 * provideAuthRepository directly and bypass the providers.
 */
package com.ixnoro.di.auth;

import android.content.SharedPreferences;

import com.ixnoro.api.auth.AuthServiceApi;
import com.ixnoro.persistance.AccountPropertiesDao;
import com.ixnoro.persistance.AuthTokenDao;
import com.ixnoro.persistance.ScoresDao;
import com.ixnoro.persistance.WodsDao;
import com.ixnoro.repository.auth.AuthRepository;
import com.ixnoro.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  /**
   * Each provider field is read once per get() call, so the repository receives whatever instance
   * that binding supplies at that moment.
   */
  private final Provider<WodsDao> wodsDaoProvider;

  private final Provider<ScoresDao> scoresDaoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<AccountPropertiesDao> accountPropertiesDaoProvider;

  private final Provider<AuthServiceApi> authServiceApiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The Editor arrives through its own Provider, separate from the SharedPreferences one; no link
   * between the two is made here.
   */
  private final Provider<SharedPreferences.Editor> editorProvider;

  public AuthModule_ProvideAuthRepositoryFactory(
      Provider<WodsDao> wodsDaoProvider,
      Provider<ScoresDao> scoresDaoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider,
      Provider<AuthServiceApi> authServiceApiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.wodsDaoProvider = wodsDaoProvider;
    this.scoresDaoProvider = scoresDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
    this.accountPropertiesDaoProvider = accountPropertiesDaoProvider;
    this.authServiceApiProvider = authServiceApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public AuthRepository get() {
    // All eight providers are queried left to right before AuthModule is called, so an exception
    // from any provider stops construction before the repository method runs.
    return provideAuthRepository(
        wodsDaoProvider.get(),
        scoresDaoProvider.get(),
        sessionManagerProvider.get(),
        authTokenDaoProvider.get(),
        accountPropertiesDaoProvider.get(),
        authServiceApiProvider.get(),
        preferencesProvider.get(),
        editorProvider.get());
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(
      Provider<WodsDao> wodsDaoProvider,
      Provider<ScoresDao> scoresDaoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<AccountPropertiesDao> accountPropertiesDaoProvider,
      Provider<AuthServiceApi> authServiceApiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    // create() only wraps the providers; nothing is resolved until get() is called.
    return new AuthModule_ProvideAuthRepositoryFactory(
        wodsDaoProvider,
        scoresDaoProvider,
        sessionManagerProvider,
        authTokenDaoProvider,
        accountPropertiesDaoProvider,
        authServiceApiProvider,
        preferencesProvider,
        editorProvider);
  }

  public static AuthRepository provideAuthRepository(
      WodsDao wodsDao,
      ScoresDao scoresDao,
      SessionManager sessionManager,
      AuthTokenDao authTokenDao,
      AccountPropertiesDao accountPropertiesDao,
      AuthServiceApi authServiceApi,
      SharedPreferences preferences,
      SharedPreferences.Editor editor) {
    // A null repository from AuthModule becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AuthModule.INSTANCE.provideAuthRepository(
            wodsDao,
            scoresDao,
            sessionManager,
            authTokenDao,
            accountPropertiesDao,
            authServiceApi,
            preferences,
            editor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
