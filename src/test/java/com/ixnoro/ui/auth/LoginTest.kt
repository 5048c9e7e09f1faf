package com.ixnoro.ui.auth

import android.view.View
import com.ixnoro.R
import com.ixnoro.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J2: logging in with e-mail and password opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun loginOpensMainScreen() {
        TestApp.confirmedUser(server, "ann@example.com")
        val main = TestApp.login("ann@example.com").get()
        assertTrue(main.findViewById<View>(R.id.bottom_navigation_view)!!.isShown)
    }
}
