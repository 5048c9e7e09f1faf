/*
 * Tells Hilt how to build a WodDetailsRepository for activity-level injection from two DAOs and a
 * session events handler.
 */
package com.ixnoro.di.woddetails

import com.ixnoro.persistance.ScoresDao
import com.ixnoro.persistance.WodsDao
import com.ixnoro.repository.woddetails.WodDetailsRepository
import com.ixnoro.session.SessionEventsHandler

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.Provides

@InstallIn(ActivityComponent::class)
@Module
object WodDetailsModule {
    /**
     * There is no scope annotation, so each injection point gets a new repository.
     */
    @Provides
    fun provideWodDetailsRepository(
        wodsDao: WodsDao,
        scoresDao: ScoresDao,
        sessionEventsHandler: SessionEventsHandler,
    ): WodDetailsRepository {
        return WodDetailsRepository(wodsDao, scoresDao, sessionEventsHandler)
    }
}
