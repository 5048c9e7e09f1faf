/*
 * Drives the forgot-password path from the login screen. A click shows a web view loaded with the
 * reset URL. A page finish reported on that URL plus done/ reveals the sent container, and its
 * button goes back to the login screen.
 */
package com.ixnoro.ui.auth

import android.view.View
import android.webkit.WebView
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.constants.Constants
import com.ixnoro.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The password reset page in a web view; once the page reports the mail as sent, the user
 * goes back to login.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun resetPageThenBackToLogin() {
        val auth = TestApp.launch().get()
        auth.findViewById<View>(R.id.forgot_password)!!.performClick()
        // The web view is not there right after the click, so the lookup waits until the reset
        // screen has put it in the hierarchy.
        idleUntil { auth.findViewById<WebView>(R.id.webview) != null }
        val webView = auth.findViewById<WebView>(R.id.webview)!!
        assertEquals(Constants.PASSWORD_RESET_URL, shadowOf(webView).lastLoadedUrl)

        // The client's page-finished callback is called by hand with the reset URL plus done/. The
        // screen answers this URL by showing the mail-sent container.
        shadowOf(webView).webViewClient.onPageFinished(webView, Constants.PASSWORD_RESET_URL + "done/")
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.password_reset_done_container)!!.visibility)

        auth.findViewById<View>(R.id.return_to_launcher_fragment)!!.performClick()
        // Back on the launcher, the wait succeeds only once the login button is actually shown
        // again.
        idleUntil { auth.findViewById<View>(R.id.login_button)?.isShown == true }
    }
}
