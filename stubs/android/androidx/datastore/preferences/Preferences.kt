// Thin replacement for the DataStore-preferences 1.0.0-alpha names that the app uses (Preferences
// with its nested Key, createDataStore, edit, emptyPreferences, preferencesKey); each hands on to the
// served androidx.datastore:datastore-preferences 1.0.0, whose classes live in another package.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.MutablePreferences as CoreMutablePreferences
import androidx.datastore.preferences.core.Preferences as CorePreferences

open class Preferences internal constructor(internal val core: CorePreferences) {

    /** Looked up through [core], so the core key's equality (by name) is what counts. */
    class Key<T> @PublishedApi internal constructor(internal val core: CorePreferences.Key<T>)

    operator fun <T> get(key: Key<T>): T? = core[key.core]

    override fun equals(other: Any?) = other is Preferences && core == other.core
    override fun hashCode() = core.hashCode()
    override fun toString() = core.toString()
}

class MutablePreferences internal constructor(private val mutable: CoreMutablePreferences) : Preferences(mutable) {
    operator fun <T> set(key: Key<T>, value: T) {
        mutable[key.core] = value
    }
}

fun Context.createDataStore(name: String): DataStore<Preferences> {
    val store = PreferenceDataStoreFactory.create { preferencesDataStoreFile(name) }
    return object : DataStore<Preferences> {
        override val data: Flow<Preferences> = store.data.map { Preferences(it) }

        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            Preferences(store.updateData { transform(Preferences(it)).core })
    }
}

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { MutablePreferences(it.core.toMutablePreferences()).also { prefs -> transform(prefs) } }

fun emptyPreferences(): Preferences = Preferences(androidx.datastore.preferences.core.emptyPreferences())

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> preferencesKey(name: String): Preferences.Key<T> = Preferences.Key(
    when (T::class) {
        Int::class -> intPreferencesKey(name)
        Boolean::class -> booleanPreferencesKey(name)
        else -> throw IllegalArgumentException("Type not supported: ${T::class}")
    } as CorePreferences.Key<T>
)
