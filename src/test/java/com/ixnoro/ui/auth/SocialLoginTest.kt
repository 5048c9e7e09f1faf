/*
 * Checks Google and Facebook sign-in from the launcher. For Google, the test hands the login
 * fragment an activity result carrying only an account e-mail. For Facebook, it completes the
 * login through LoginManager.testCompleteLogin. A Facebook grant with only public_profile ends in
 * the missing-permission dialog, while a second try without a permission set reaches the main
 * activity.
 */
package com.ixnoro.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.latestDialogTexts
import com.ixnoro.ui.main.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Logging in with Google or Facebook through their sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    /**
     * The login screen is the primary navigation fragment inside the activity's navigation host.
     * The lookup therefore goes down two fragment managers, and each !! fails if a level has no
     * primary fragment yet.
     */
    private fun loginFragment(auth: AuthActivity): Fragment =
        auth.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun googleLogin() {
        val auth = TestApp.launch().get()
        auth.findViewById<View>(R.id.button_google_login)!!.performClick()
        // The sign-in result is passed straight to the fragment's onActivityResult with RESULT_OK
        // and just the account e-mail in the extras.
        loginFragment(auth).onActivityResult(101, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "gail@example.com"))
        idleUntil { shadowOf(auth).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun facebookLoginNeedsTheEmailPermission() {
        val auth = TestApp.launch().get()
        auth.findViewById<View>(R.id.button_fb_login)!!.performClick()
        // The first login grants only public_profile, so the app stops at the missing-permission
        // dialog instead of logging in.
        LoginManager.testCompleteLogin("fred@example.com", setOf("public_profile"))
        idleUntil { auth.getString(R.string.missing_email_permission) in latestDialogTexts() }

        auth.findViewById<View>(R.id.button_fb_login)!!.performClick()
        LoginManager.testCompleteLogin("fred@example.com")
        idleUntil { shadowOf(auth).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }
}
