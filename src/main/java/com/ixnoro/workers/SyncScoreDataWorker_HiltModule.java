/*
 * Registers SyncScoreDataWorker_AssistedFactory in the application component's map of worker
 * factories, keyed by the worker's fully qualified class name.
 */
package com.ixnoro.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ApplicationComponent.class)
@dagger.Module
public interface SyncScoreDataWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ixnoro.workers.SyncScoreDataWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncScoreDataWorker_AssistedFactory factory);
}
