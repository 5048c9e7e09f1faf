/*
 * Builds an EditWodRepository for the activity component from SessionManager, SessionEventsHandler
 * and WodsDao, all resolved from other modules.
 */
package com.ixnoro.di.editwod

import com.ixnoro.persistance.WodsDao
import com.ixnoro.repository.editwod.EditWodRepository
import com.ixnoro.session.SessionEventsHandler
import com.ixnoro.session.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Dagger module for Edit/Add Wod Activity.
 */
@InstallIn(ActivityComponent::class)
@Module
object EditWodModule {

    @Provides
    fun provideEditWodRepository(
        sessionManager: SessionManager,
        sessionEventsHandler: SessionEventsHandler,
        wodsDao: WodsDao
    ): EditWodRepository {
        // Unscoped, so each injection gets a new repository, and the arguments pass through in the
        // order they arrive.
        return EditWodRepository(
            sessionManager,
            sessionEventsHandler,
            wodsDao
        )
    }
}
