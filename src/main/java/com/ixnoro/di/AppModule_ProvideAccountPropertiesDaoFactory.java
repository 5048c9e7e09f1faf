/*
 * Supplies an AccountPropertiesDao by asking the injected AppDatabase provider for a database and
 * handing it to AppModule's provider method. get() and the static provideAccountPropertiesDao
 * share that path, so code already holding an AppDatabase can call the static method and skip the
 * Provider.
 */
package com.ixnoro.di;

import com.ixnoro.persistance.AccountPropertiesDao;
import com.ixnoro.persistance.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountPropertiesDaoFactory implements Factory<AccountPropertiesDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAccountPropertiesDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AccountPropertiesDao get() {
    return provideAccountPropertiesDao(dbProvider.get());
  }

  public static AppModule_ProvideAccountPropertiesDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAccountPropertiesDaoFactory(dbProvider);
  }

  public static AccountPropertiesDao provideAccountPropertiesDao(AppDatabase db) {
    // A null result from AppModule raises NullPointerException here instead of flowing on to
    // whoever asked for the DAO.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideAccountPropertiesDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
