package com.ixnoro.ui.auth

import android.view.View
import com.ixnoro.R
import com.ixnoro.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The launcher checks for a previous user, then shows the login screen (a stored user's restart
 * is in LoginTest).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun emptyDatabaseShowsLogin() {
        // launch() returns after the previous-user check has ended.
        val activity = TestApp.launch().get()
        // The icon is gone once the check finds no stored user.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgIxnoroIcon).visibility)
        assertTrue(activity.findViewById<View>(R.id.login_button).isShown)
    }
}
