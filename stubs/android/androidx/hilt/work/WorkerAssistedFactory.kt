// Replacement for androidx.hilt 1.0.0-alpha (not served): builds one worker.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, params: WorkerParameters): T
}
