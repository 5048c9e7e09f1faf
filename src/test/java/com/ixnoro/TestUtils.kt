package com.ixnoro

import android.os.Looper
import java.time.Duration
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, its clock moving on in 10 ms steps, until [done] holds, letting background
 * work (Room, OkHttp, WorkManager) post its results; fails after [timeoutMs] of real time.
 */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** Observes [liveData] until it holds a value that [accept]s, and returns it. */
fun <T> LiveData<T>.awaitValue(accept: (T?) -> Boolean = { it != null }): T? {
    var latest: T? = null
    var seen = false
    val observer = Observer<T> { latest = it; seen = true }
    observeForever(observer)
    try {
        idleUntil { seen && accept(latest) }
    } finally {
        removeObserver(observer)
    }
    return latest
}

/** The texts shown by the latest dialog (MaterialDialog or AlertDialog), empty when none is showing. */
fun latestDialogTexts(): List<String> {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return emptyList()
    if (!dialog.isShowing) return emptyList()
    return viewTexts(dialog.window!!.decorView)
}

/** The non-blank texts of the TextViews under [view]. */
fun viewTexts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}
