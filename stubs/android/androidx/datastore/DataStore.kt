// Thin replacement for the DataStore 1.0.0-alpha interface that the app uses; the served
// androidx.datastore 1.0.0 (whose interface moved to androidx.datastore.core) does the work.
package androidx.datastore

import kotlinx.coroutines.flow.Flow

interface DataStore<T> {
    val data: Flow<T>

    suspend fun updateData(transform: suspend (t: T) -> T): T
}
