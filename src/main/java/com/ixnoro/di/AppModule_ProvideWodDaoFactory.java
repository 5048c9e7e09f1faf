/*
 * Returns a WodsDao obtained from the AppDatabase that the injected provider supplies, with get()
 * delegating to the static provideWodDao.
 */
package com.ixnoro.di;

import com.ixnoro.persistance.AppDatabase;
import com.ixnoro.persistance.WodsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWodDaoFactory implements Factory<WodsDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideWodDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WodsDao get() {
    return provideWodDao(dbProvider.get());
  }

  public static AppModule_ProvideWodDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideWodDaoFactory(dbProvider);
  }

  public static WodsDao provideWodDao(AppDatabase db) {
    // Any null coming back from AppModule is rejected with NullPointerException and the message
    // below.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideWodDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
