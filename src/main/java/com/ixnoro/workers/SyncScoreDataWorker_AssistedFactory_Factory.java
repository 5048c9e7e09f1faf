/*
 * Supplies SyncScoreDataWorker_AssistedFactory to Dagger. It holds one provider for the database
 * and one for the sync API and passes both, unresolved, to the assisted factory, which resolves
 * them only when it creates a worker.
 */
package com.ixnoro.workers;

import com.ixnoro.api.main.SyncServiceApi;
import com.ixnoro.persistance.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncScoreDataWorker_AssistedFactory_Factory implements Factory<SyncScoreDataWorker_AssistedFactory> {
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SyncServiceApi> syncServiceApiProvider;

  public SyncScoreDataWorker_AssistedFactory_Factory(Provider<AppDatabase> databaseProvider,
      Provider<SyncServiceApi> syncServiceApiProvider) {
    this.databaseProvider = databaseProvider;
    this.syncServiceApiProvider = syncServiceApiProvider;
  }

  @Override
  public SyncScoreDataWorker_AssistedFactory get() {
    // Each call returns a fresh assisted factory that shares the same two providers.
    return newInstance(databaseProvider, syncServiceApiProvider);
  }

  /**
   * Static constructor wiring in the two providers; the order is database, then sync API, the same
   * order newInstance and the assisted factory expect.
   */
  public static SyncScoreDataWorker_AssistedFactory_Factory create(
      Provider<AppDatabase> databaseProvider, Provider<SyncServiceApi> syncServiceApiProvider) {
    return new SyncScoreDataWorker_AssistedFactory_Factory(databaseProvider, syncServiceApiProvider);
  }

  /**
   * Builds the assisted factory directly without the Factory wrapper; get delegates here with the
   * stored providers.
   */
  public static SyncScoreDataWorker_AssistedFactory newInstance(Provider<AppDatabase> database,
      Provider<SyncServiceApi> syncServiceApi) {
    return new SyncScoreDataWorker_AssistedFactory(database, syncServiceApi);
  }
}
