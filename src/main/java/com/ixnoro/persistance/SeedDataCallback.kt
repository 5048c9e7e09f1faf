/*
 * Room callback that enqueues a one-time SeedWodsDataWorker whenever the database is created or
 * has been recreated by a destructive migration.
 */
package com.ixnoro.persistance

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.ixnoro.workers.SeedWodsDataWorker
import javax.inject.Inject
import timber.log.Timber

class SeedDataCallback @Inject constructor(private val context: Context) : RoomDatabase.Callback() {
    /**
     * Room calls this only when the database file is first created. The request is not unique
     * work, so each call adds a new one.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        Timber.tag("AppDebug").e("RoomDatabase.Callback: onCreate..")
        super.onCreate(db)

        val request = OneTimeWorkRequestBuilder<SeedWodsDataWorker>().build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * A destructive migration drops and recreates every table, so the seed data has to be enqueued
     * again.
     */
    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        Timber.tag("AppDebug").e("RoomDatabase Callback: onDestructiveMigration..")
        super.onDestructiveMigration(db)

        val request = OneTimeWorkRequestBuilder<SeedWodsDataWorker>().build()
        WorkManager.getInstance(context).enqueue(request)

    }
}
