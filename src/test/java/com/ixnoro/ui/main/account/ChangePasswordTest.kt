/*
 * Exercises the change-password screen reached from the account tab. submit fills the current, new
 * and confirm fields and taps update. A successful change returns to the account screen, and the
 * new password then works on the server's login endpoint. A wrong current password or a mismatch
 * shows the server's message in a dialog, the screen stays, and the old password still logs in.
 */
package com.ixnoro.ui.main.account

import android.view.View
import android.widget.EditText
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account tab's change-password screen sends the current, new and confirmed password; the
 * server's errors show in a dialog, a change goes back to the account screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    /**
     * A new server for each test instance, stopped after each test.
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    private fun submit(main: MainActivity, current: String, new: String, confirm: String) {
        main.findViewById<EditText>(R.id.input_current_password).setText(current)
        main.findViewById<EditText>(R.id.input_new_password).setText(new)
        main.findViewById<EditText>(R.id.input_confirm_new_password).setText(confirm)
        main.findViewById<View>(R.id.update_password_button).performClick()
    }

    @Test
    fun changesPassword() {
        val main = annOnAccountTab(server)
        main.tapTo<ChangePasswordFragment>(R.id.text_change_password)

        submit(main, "secret123", "better456", "better456")
        // A successful change pops back to the account screen. The screen is then opened again to
        // show that it can still be reached.
        idleUntil { main.screen() is AccountFragment }
        main.tapTo<ChangePasswordFragment>(R.id.text_change_password)
        idleUntil { true }
        assertTrue(main.screen() is ChangePasswordFragment)
        // The login endpoint is posted to directly. The first part of the reply must be 200 for
        // the new password.
        assertEquals(200, TestApp.post(server.baseUrl + "auth/login/", "email" to "ann@example.com", "password" to "better456").first)
    }

    @Test
    fun wrongOrMismatchingPasswordsShowTheServerError() {
        val main = annOnAccountTab(server)
        main.tapTo<ChangePasswordFragment>(R.id.text_change_password)

        submit(main, "wrong-one", "better456", "better456")
        // awaitDialog without a button closes each error dialog before the next submit, and
        // waiting on the exact texts keeps the two errors apart.
        awaitDialog("Wrong current password.")
        submit(main, "secret123", "better456", "better789")
        awaitDialog("The two password fields didn't match.")
        assertTrue(main.screen() is ChangePasswordFragment)
        // The old password still logs in, so neither failed submit changed it.
        assertEquals(200, TestApp.post(server.baseUrl + "auth/login/", "email" to "ann@example.com", "password" to "secret123").first)
    }
}
