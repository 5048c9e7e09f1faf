package com.ixnoro

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, its clock moving on in 10 ms steps, until [done] holds, letting background
 * work (Room, OkHttp, WorkManager) post its results; fails after [timeoutMs] of real time.
 */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor moves the looper's clock, so posted and delayed main-thread tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        // The timeout is real time; the looper's clock moves only when idled.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // Gives background threads real time to finish and post.
        Thread.sleep(10)
    }
}

/** The texts shown by the latest dialog (MaterialDialog or AlertDialog), empty when none is showing. */
fun latestDialogTexts(): List<String> {
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return emptyList()
    // The latest dialog may already be dismissed.
    if (!dialog.isShowing) return emptyList()
    return viewTexts(dialog.window!!.decorView)
}

/** The non-blank texts of the TextViews under [view]. */
fun viewTexts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}
