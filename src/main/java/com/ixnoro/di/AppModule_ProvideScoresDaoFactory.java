/*
 * Provides a ScoresDao derived from the AppDatabase supplied by the injected provider; get()
 * fetches the database on each call and routes it through the static provideScoresDao.
 */
package com.ixnoro.di;

import com.ixnoro.persistance.AppDatabase;
import com.ixnoro.persistance.ScoresDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideScoresDaoFactory implements Factory<ScoresDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideScoresDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ScoresDao get() {
    return provideScoresDao(dbProvider.get());
  }

  public static AppModule_ProvideScoresDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideScoresDaoFactory(dbProvider);
  }

  public static ScoresDao provideScoresDao(AppDatabase db) {
    // Null from AppModule is turned into a NullPointerException with the message below rather than
    // returned.
    return Preconditions.checkNotNull(
        AppModule.INSTANCE.provideScoresDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
