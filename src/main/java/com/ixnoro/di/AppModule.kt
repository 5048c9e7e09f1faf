package com.ixnoro.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.createDataStore
import androidx.room.Room
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixnoro.api.main.SyncServiceApi
import com.ixnoro.constants.Constants
import com.ixnoro.constants.PreferenceKeys
import com.ixnoro.persistance.AccountPropertiesDao
import com.ixnoro.persistance.AppDatabase
import com.ixnoro.persistance.AuthTokenDao
import com.ixnoro.persistance.ScoresDao
import com.ixnoro.persistance.SeedDataCallback
import com.ixnoro.persistance.WodsDao
import com.ixnoro.util.LiveDataCallAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Module for initializing the [AppDatabase] from the application
 * context, the sharedPrefs and the glide instance.
 * Also, this provides the needed Retrofit instances
 */
@InstallIn(ApplicationComponent::class)
@Module
object AppModule {

    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // The file name is the storage key on disk, so renaming it makes previously saved
        // preferences unreachable.
        return context.getSharedPreferences(
            PreferenceKeys.APP_PREFERENCES,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Singleton, so every consumer shares one Editor instance and its pending, unapplied changes
     * until someone calls apply or commit.
     */
    @Singleton
    @Provides
    fun provideSharedPrefsEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }

    /**
     * The store name identifies the backing file; changing it starts from an empty store and
     * leaves the old data unread.
     */
    @Singleton
    @Provides
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        context.createDataStore("settings")

    /**
     * Provides the [Gson] builder needed to build
     * the [GsonConverterFactory] in order to serialize
     * and deserialize objects for communication with
     * the API
     */
    @Singleton
    @Provides
    fun provideGsonBuilder(): Gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create()

    /**
     * Builds the [Retrofit.Builder] with the base url,
     * the LiveData call adapter and the Gson converter
     */
    @Singleton
    @Provides
    fun provideRetrofitBuilder(gson: Gson): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))

    /**
     * Initialize the given [AppDatabase]
     * @param context
     */
    @Singleton
    @Provides
    fun provideAppDb(@ApplicationContext context: Context): AppDatabase {

        // Only the 3→6 and 6→7 paths keep data. Any other version jump falls through to
        // destructive migration, which drops all tables. New migrations must be added here, before
        // the fallback, to preserve user data.
        return Room
            .databaseBuilder(context, AppDatabase::class.java, "wod_stalk_db.db")
            .addMigrations(AppDatabase.MIGRATION_3_6)
            .addMigrations(AppDatabase.MIGRATION_6_7)
            .fallbackToDestructiveMigration()
            .addCallback(SeedDataCallback(context))
            .build()
    }

    /**
     * Provide the data access object [WodsDao]
     * to allow communication between DB and ui
     * @param db [AppDatabase]
     */
    @Singleton
    @Provides
    fun provideWodDao(db: AppDatabase): WodsDao {
        // The DAO is singleton-scoped because the database it comes from is a singleton. Every
        // consumer gets the same DAO.
        return db.getWodsDao()
    }

    /**
     * Provide the data access object [ScoresDao]
     * to allow communication between DB and ui
     * @param db [AppDatabase]
     */
    @Singleton
    @Provides
    fun provideScoresDao(db: AppDatabase): ScoresDao {
        return db.getScoresDao()
    }

    /**
     * Provide the data access object [AuthTokenDao]
     * to allow communication between DB and ui
     * @param db [AppDatabase]
     */
    @Singleton
    @Provides
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao {
        return db.getAuthTokenDao()
    }

    /**
     * Provide the data access object [AccountPropertiesDao]
     * to allow communication between DB and ui
     * @param db [AppDatabase]
     */
    @Singleton
    @Provides
    fun provideAccountPropertiesDao(db: AppDatabase): AccountPropertiesDao {
        return db.getAccountPropertiesDao()
    }

    /**
     * Provides [SyncServiceApi] instance
     * built from the shared [Retrofit.Builder]
     */
    @Singleton
    @Provides
    fun provideSyncServiceApi(retrofitBuilder: Retrofit.Builder): SyncServiceApi =
        retrofitBuilder
            .build()
            .create(SyncServiceApi::class.java)


    /**
     * Provide Glide configuration.
     */
    @Singleton
    @Provides
    fun provideRequestOptions(): RequestOptions {
        // Empty defaults. Options added here apply to every request made through the shared
        // RequestManager.
        return RequestOptions()
    }

    /**
     * Glide initializer
     */
    @Singleton
    @Provides
    fun provideGlideInstance(
        @ApplicationContext context: Context
        , requestOptions: RequestOptions
    ): RequestManager {
        // Bound to the application context, so requests follow the app lifecycle and are not
        // cancelled when an activity or fragment stops.
        return Glide.with(context)
            .setDefaultRequestOptions(requestOptions)
    }
}
