package com.ixnoro.di.premium

import com.ixnoro.api.main.MainServiceApi
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.repository.premium.PremiumRepository
import com.ixnoro.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent, beside MainServiceApi, so the ViewModels of the activities and
 * their fragments get the repository.
 */
@InstallIn(ActivityComponent::class)
@Module
object PremiumModule {

    /**
     * Unscoped, so each fragment injection creates its own PremiumRepository.
     */
    @Provides
    fun providePremiumRepository(
        sessionManager: SessionManager,
        mainServiceApi: MainServiceApi,
        accountPropertiesDao: AccountPropertiesDao
    ): PremiumRepository {
        return PremiumRepository(
            sessionManager,
            mainServiceApi,
            accountPropertiesDao
        )
    }

}
