package com.ixnoro

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.Timber

/**
 * The application: starts Hilt and gives WorkManager the app's worker factory, so the workers get
 * their dependencies.
 */
@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        // Hilt injects workerFactory during super.onCreate(), so it must not be read before this
        // call.
        super.onCreate()
        // Log calls made before a tree is planted are dropped.
        Timber.plant(Timber.DebugTree())
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
