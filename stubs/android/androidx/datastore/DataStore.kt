// Thin replacement for the DataStore 1.0.0-alpha names that the app uses; the work is done by the
// served androidx.datastore 1.0.0, whose classes moved to other packages.
package androidx.datastore

typealias DataStore<T> = androidx.datastore.core.DataStore<T>
