/*
 * Builds SeedWodsDataWorker instances for WorkManager by combining the context and parameters
 * WorkManager supplies with a WodsDao taken from an injected provider.
 */
package com.ixnoro.workers;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.ixnoro.persistance.WodsDao;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SeedWodsDataWorker_AssistedFactory implements WorkerAssistedFactory<SeedWodsDataWorker> {
  private final Provider<WodsDao> wodsDao;

  @Inject
  SeedWodsDataWorker_AssistedFactory(Provider<WodsDao> wodsDao) {
    this.wodsDao = wodsDao;
  }

  @Override
  public SeedWodsDataWorker create(Context appContext, WorkerParameters params) {
    // The provider is read on each call, so every new worker gets whatever WodsDao the provider
    // yields at that moment.
    return new SeedWodsDataWorker(appContext,
        params,
        wodsDao.get());
  }
}
