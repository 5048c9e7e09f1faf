// Replacement for androidx.hilt 1.0.0-alpha (not served): marks a Worker constructor that has a
// WorkerAssistedFactory (the committed *_AssistedFactory classes).
package androidx.hilt.work

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class WorkerInject
