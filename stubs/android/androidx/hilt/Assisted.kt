// Replacement for androidx.hilt 1.0.0-alpha (not served): marks the constructor parameter that the
// assisted factory hands in at creation time (SavedStateHandle, Context, WorkerParameters).
package androidx.hilt

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class Assisted
