/*
 * Exercises e-mail login against a per-test backend server. One test logs a confirmed user in and
 * then checks that a fresh launcher starts the main activity by itself. The other test walks
 * through empty fields, a malformed address, a wrong password, an unverified account and a lost
 * network, one attempt at a time on the same screen. Each attempt waits for its own message before
 * the next one is made.
 */
package com.ixnoro.ui.auth

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.latestDialogTexts
import com.ixnoro.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Logging in with e-mail and password, and the errors on the way.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own server, and stop()
     * shuts it down afterwards.
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    @Test
    fun loginOpensMainScreen() {
        TestApp.confirmedUser(server, "ann@example.com")
        val main = TestApp.login("ann@example.com").get()
        assertTrue(main.findViewById<View>(R.id.bottom_navigation_view)!!.isShown)

        // The next start goes straight to the main screen
        val restart = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The restarted launcher finds the stored user and hands over to the main activity. The
        // check therefore looks at the next started activity, not at the launcher's own views.
        idleUntil { shadowOf(restart).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun fieldAndServerErrors() {
        TestApp.confirmedUser(server, "ann@example.com")
        val auth = TestApp.launch().get()
        // Local helper that sets both fields and clicks login, so each case differs only in its
        // input.
        fun attempt(email: String, password: String) {
            auth.findViewById<EditText>(R.id.edit_text_login_input_email)!!.setText(email)
            auth.findViewById<EditText>(R.id.edit_text_login_input_password)!!.setText(password)
            auth.findViewById<View>(R.id.login_button)!!.performClick()
        }
        val emailLayout = auth.findViewById<TextInputLayout>(R.id.input_layout_login_email)!!

        attempt("", "")
        idleUntil { emailLayout.error != null }
        // With both fields empty the e-mail layout gets a real message, while the password
        // layout's error is a single space.
        assertEquals(" ", auth.findViewById<TextInputLayout>(R.id.input_layout_login_password)!!.error)

        attempt("not-an-email", "secret123")
        idleUntil { emailLayout.error == "Not a valid email" }

        attempt("ann@example.com", "wrong-password")
        idleUntil { "Unable to log in with provided credentials." in latestDialogTexts() }

        // Registers bob through the server's HTTP endpoint without confirming him, so his login is
        // refused with the unverified message.
        TestApp.post(server.baseUrl + "auth/registration/", "email" to "bob@example.com", "password1" to "secret123", "password2" to "secret123")
        attempt("bob@example.com", "secret123")
        idleUntil { "E-mail is not verified." in latestDialogTexts() }

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the attempt ends in the connection dialog. The final assertion
        // checks that no activity was started along the way.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        attempt("ann@example.com", "secret123")
        idleUntil { "Please check your internet connection and try again" in latestDialogTexts() }
        assertEquals(null, shadowOf(auth).nextStartedActivity)
    }
}
