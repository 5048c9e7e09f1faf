/*
 * Provides the auth dependencies for the activity component. It turns the app-wide
 * Retrofit.Builder into an AuthServiceApi, then combines that API with the DAOs, SessionManager
 * and the SharedPreferences pair to build an AuthRepository. Neither provider is scoped, so every
 * injection point gets a fresh instance.
 */
package com.ixnoro.di.auth

import android.content.SharedPreferences
import com.ixnoro.api.auth.AuthServiceApi
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.persistance.AuthTokenDao
import com.ixnoro.persistance.ScoresDao
import com.ixnoro.persistance.WodsDao
import com.ixnoro.repository.auth.AuthRepository
import com.ixnoro.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import retrofit2.Retrofit

/**
 * Dagger module for Authentication and Register
 */
@InstallIn(ActivityComponent::class)
@Module
object AuthModule {

    /**
     * Calls build() on the singleton builder from AppModule, so each call makes a new Retrofit
     * with the same base url, call adapter and Gson converter.
     */
    @Provides
    fun provideAuthServiceApi(retrofitBuilder: Retrofit.Builder): AuthServiceApi =
        retrofitBuilder
            .build()
            .create(AuthServiceApi::class.java)

    @Provides
    fun provideAuthRepository(
        wodsDao: WodsDao,
        scoresDao: ScoresDao,
        sessionManager: SessionManager,
        authTokenDao: AuthTokenDao,
        accountPropertiesDao: AccountPropertiesDao,
        authServiceApi: AuthServiceApi,
        preferences: SharedPreferences,
        editor: SharedPreferences.Editor
    ): AuthRepository {
        // The constructor order differs from the parameter list: sessionManager goes after
        // authServiceApi, so keep these two in step if either signature changes.
        return AuthRepository(
            wodsDao
            , scoresDao
            , authTokenDao
            , accountPropertiesDao
            , authServiceApi
            , sessionManager
            , preferences
            , editor
        )
    }
}
