// Replacement for androidx.hilt 1.0.0-alpha (not served): WorkManager's worker factory. It builds a
// worker through the assisted factory that the *_HiltModule classes bind under its class name.
package androidx.hilt.work;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.multibindings.Multibinds;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
  private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories;

  @Inject
  HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories) {
    this.factories = factories;
  }

  @Override
  public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters params) {
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> factory = factories.get(workerClassName);
    return factory == null ? null : factory.get().create(appContext, params);
  }

  @Module
  @InstallIn(ApplicationComponent.class)
  public abstract static class WorkerFactoriesModule {
    @Multibinds
    abstract Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactoriesMap();
  }
}
