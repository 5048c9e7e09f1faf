// Replacement for androidx.hilt 1.0.0-alpha (not served): marks a ViewModel constructor that has a
// ViewModelAssistedFactory (the committed *_AssistedFactory classes).
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
