/*
 * Provides the main activity's network API and repositories. MainServiceApi is built from the
 * shared Retrofit.Builder, HomeViewPagerRepository takes only WodsDao, and AccountRepository
 * combines the session manager, API and account DAO. All providers are unscoped, so each injection
 * gets a new instance.
 */
package com.ixnoro.di.main

import android.content.SharedPreferences
import com.ixnoro.api.main.MainServiceApi
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.persistance.WodsDao
import com.ixnoro.repository.main.AccountRepository
import com.ixnoro.repository.main.HomeViewPagerRepository
import com.ixnoro.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import retrofit2.Retrofit

/**
 * Dagger module for Main Activity.
 */
@InstallIn(ActivityComponent::class)
@Module
object MainModule {

    // Remember ActivityComponent is available in fragments
    @Provides
    fun provideMainServiceApi(retrofitBuilder: Retrofit.Builder): MainServiceApi =
        retrofitBuilder
            .build()
            .create(MainServiceApi::class.java)

    @Provides
    fun provideWodListRepository(wodsDao: WodsDao): HomeViewPagerRepository {
        // WodsDao is the only dependency passed in, and no API is handed to this repository.
        return HomeViewPagerRepository(wodsDao)
    }

    @Provides
    fun provideAccountRepository(
        sessionManager: SessionManager
        , mainServiceApi: MainServiceApi
        , accountPropertiesDao: AccountPropertiesDao
        , editor: SharedPreferences.Editor
    ): AccountRepository {
        // The MainServiceApi here comes from the provider above, so it shares the base url and
        // converter of the singleton builder.
        return AccountRepository(
            sessionManager,
            mainServiceApi,
            accountPropertiesDao
        )
    }
}
