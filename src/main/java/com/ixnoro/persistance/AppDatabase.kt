/*
 * Room database at schema version 7 over four entities, with one DAO getter per entity. The
 * upgrade path is 2→3 by AutoMigration, 3→6 and 6→7 by the hand-written migrations in the
 * companion, which the builder must receive through addMigrations. The wods DAO is not generated
 * by Room but built once, lazily, from WodsDao_Impl.
 */
package com.ixnoro.persistance

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixnoro.models.AccountProperties
import com.ixnoro.models.AuthToken
import com.ixnoro.models.Score
import com.ixnoro.models.Wod

/**
 * AutoMigration from 2 to 3 needs the exported schema JSON for both versions, which exportSchema =
 * true produces.
 */
@Database(
    version = 7,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(
            from = 2,
            to = 3
        )
    ],
    entities = [AuthToken::class, AccountProperties::class, Wod::class, Score::class] )
abstract class AppDatabase: RoomDatabase() {

    abstract fun getAuthTokenDao(): AuthTokenDao

    abstract fun getAccountPropertiesDao(): AccountPropertiesDao

    // The committed WodsDao_Impl is the DAO's implementation, so Room doesn't generate one.
    private val wodsDaoImpl: WodsDao by lazy { WodsDao_Impl(this) }

    /**
     * Returns the same lazily created instance on every call made on this database object.
     */
    fun getWodsDao(): WodsDao = wodsDaoImpl

    abstract fun getScoresDao(): ScoresDao

    companion object{
        const val DATABASE_NAME = "wod_stalk_db.db"

        /**
         * A single step that takes version 3 straight to 6. Room uses it for databases at 3, and
         * no migration here starts at 4 or 5.
         */
        val MIGRATION_3_6: Migration = object : Migration(3, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new column 'image' to the 'account_properties' table
                database.execSQL("ALTER TABLE account_properties ADD COLUMN image TEXT")
                // Add the new column 'repsInRound' to the 'wods_table' table
                database.execSQL("ALTER TABLE wods_table ADD COLUMN repsInRound INTEGER")
            }
        }

        /**
         * Adds four nullable columns, so existing account rows get NULL for gender, birthDate,
         * height and weight.
         */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE account_properties ADD COLUMN gender TEXT")
                database.execSQL("ALTER TABLE account_properties ADD COLUMN birthDate INTEGER")
                database.execSQL("ALTER TABLE account_properties ADD COLUMN height REAL")
                database.execSQL("ALTER TABLE account_properties ADD COLUMN weight REAL")
            }
        }

    }
}
