/*
 * Hands out an AuthTokenDao taken from the AppDatabase that the injected provider supplies; get()
 * asks for the database on every call and forwards it to the static provideAuthTokenDao.
 */
package com.ixnoro.di;

import com.ixnoro.persistance.AppDatabase;
import com.ixnoro.persistance.AuthTokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthTokenDaoFactory implements Factory<AuthTokenDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAuthTokenDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AuthTokenDao get() {
    return provideAuthTokenDao(dbProvider.get());
  }

  public static AppModule_ProvideAuthTokenDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAuthTokenDaoFactory(dbProvider);
  }

  public static AuthTokenDao provideAuthTokenDao(AppDatabase db) {
    // AppModule must return a DAO; a null triggers NullPointerException with the given message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideAuthTokenDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
