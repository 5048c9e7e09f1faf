/*
 * Covers sign-up from the launcher: filling the registration form, the sent-confirmation screen,
 * and the confirmation link. The link is delivered as a VIEW intent to the same activity
 * controller and ends in the main activity. A second test checks field errors on both forms, the
 * server's refusal of a taken address and a rejected link key. The register helper fills the three
 * fields and taps the button, so callers must first switch to the registration form.
 */
package com.ixnoro.ui.auth

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.latestDialogTexts
import com.ixnoro.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Registering, then confirming the e-mail from the link, which logs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /**
     * A new server for each test instance, stopped after each test.
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    private fun register(auth: AuthActivity, email: String, password: String, confirm: String) {
        auth.findViewById<EditText>(R.id.edit_text_registration_input_email)!!.setText(email)
        auth.findViewById<EditText>(R.id.edit_text_registration_input_password)!!.setText(password)
        auth.findViewById<EditText>(R.id.edit_text_registration_input_password_confirm)!!.setText(confirm)
        auth.findViewById<View>(R.id.register_button)!!.performClick()
    }

    @Test
    fun registerThenConfirmLogsIn() {
        val controller = TestApp.launch()
        val auth = controller.get()
        // The sign-up text switches to the registration form. The wait keeps the fields from being
        // filled before they are shown.
        auth.findViewById<View>(R.id.text_or_sign_up)!!.performClick()
        idleUntil { auth.findViewById<View>(R.id.register_button)?.isShown == true }

        register(auth, "ann@example.com", "secret123", "secret123")
        idleUntil { auth.findViewById<View>(R.id.confirm_email_sent_container)!!.visibility == View.VISIBLE }
        assertEquals(auth.getString(R.string.confirm_email_address_sent, "ann@example.com"),
            auth.findViewById<TextView>(R.id.confirm_email_sent_title)!!.text.toString())

        // the user opens the link from the mail
        val link = server.confirmationLinkFor("ann@example.com")!!
        // newIntent delivers the link to the running activity, as opening the mail link would,
        // rather than building a second launcher.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        idleUntil { shadowOf(auth).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun fieldErrorsAndBadLink() {
        val controller = TestApp.launch()
        val auth = controller.get()
        // A login-form error is raised first, so the assertion after the switch can show it does
        // not carry over to the registration form.
        auth.findViewById<EditText>(R.id.edit_text_login_input_email)!!.setText("not-an-email")
        auth.findViewById<EditText>(R.id.edit_text_login_input_password)!!.setText("secret123")
        auth.findViewById<View>(R.id.login_button)!!.performClick()
        idleUntil { auth.findViewById<TextInputLayout>(R.id.input_layout_login_email)!!.error == "Not a valid email" }
        auth.findViewById<View>(R.id.text_or_sign_up)!!.performClick()
        idleUntil { auth.findViewById<View>(R.id.register_button)?.isShown == true }
        // the login screen's error stays behind
        assertEquals(null, auth.findViewById<TextInputLayout>(R.id.input_layout_registration_email)!!.error)
        val password = auth.findViewById<TextInputLayout>(R.id.input_layout_registration_password)!!

        // Eight digits match their confirmation but are refused as entirely numeric. The next
        // attempt breaks only the confirmation, to reach the mismatch error.
        register(auth, "ann@example.com", "12345678", "12345678")
        idleUntil { password.error == "Password can't be entirely numeric" }
        register(auth, "ann@example.com", "secret123", "secret124")
        idleUntil { auth.findViewById<TextInputLayout>(R.id.input_layout_registration_password_confirm)!!.error == "Passwords don't match." }

        // Bob is confirmed on the server, so registering him again is refused in a dialog rather
        // than on a field.
        TestApp.confirmedUser(server, "bob@example.com")
        register(auth, "bob@example.com", "secret123", "secret123")
        idleUntil { "A user is already registered with this e-mail address." in latestDialogTexts() }

        // A link with an unknown key goes down the same confirmation path and fails with the
        // server's message.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl + "auth/registration/account-confirm-email/nokey/")))
        idleUntil { "Invalid confirmation key." in latestDialogTexts() }
    }
}
