/*
 * Creates SyncScoreDataWorker instances for WorkManager by pairing the runtime context and
 * parameters with an AppDatabase and a SyncServiceApi. Both dependencies are held as providers and
 * resolved only when create runs.
 */
package com.ixnoro.workers;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ixnoro.api.main.SyncServiceApi;
import com.ixnoro.persistance.AppDatabase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SyncScoreDataWorker_AssistedFactory implements WorkerAssistedFactory<SyncScoreDataWorker> {
  private final Provider<AppDatabase> database;

  private final Provider<SyncServiceApi> syncServiceApi;

  @Inject
  SyncScoreDataWorker_AssistedFactory(Provider<AppDatabase> database,
      Provider<SyncServiceApi> syncServiceApi) {
    this.database = database;
    this.syncServiceApi = syncServiceApi;
  }

  @Override
  public SyncScoreDataWorker create(Context appContext, WorkerParameters params) {
    // Resolves the providers on each call, database first, then the sync API, matching the worker
    // constructor's argument order.
    return new SyncScoreDataWorker(appContext,
        params,
        database.get(),
        syncServiceApi.get());
  }
}
