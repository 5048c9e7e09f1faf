// Replacement for androidx.hilt 1.0.0-alpha (not served): builds one ViewModel with its handle.
package androidx.hilt.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}
