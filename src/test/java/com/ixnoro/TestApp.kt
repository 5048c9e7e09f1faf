package com.ixnoro

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.ixnoro.di.AppModule
import com.ixnoro.persistance.AppDatabase
import com.ixnoro.ui.auth.AuthActivity
import com.ixnoro.ui.main.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as a user meets it: the backend replacement it talks to, accounts on it, and the login
 * screen that leads to the main screen.
 */
object TestApp {

    /** Starts the backend replacement and points the app at it. */
    fun backend(): BackendServer = BackendServer().start().also {
        // Has to run before the app is launched.
        System.setProperty("ixnoro.base_url", it.baseUrl)
    }

    /** Registers an account on the server and confirms its e-mail, as a user would by mail. */
    fun confirmedUser(server: BackendServer, email: String, password: String = "secret123") {
        post(server.baseUrl + "auth/registration/", "email" to email, "password1" to password, "password2" to password)
        // The key is the link's last path segment, its trailing slash trimmed first: ".../abc/"
        // gives "abc". Fails if the server sent no mail to this address.
        val key = server.confirmationLinkFor(email)!!.trimEnd('/').substringAfterLast('/')
        post(server.baseUrl + "auth/registration/account-confirm-email/", "key" to key)
    }

    /**
     * A fresh device for an app start: WorkManager keeps its instance in statics that outlive an
     * earlier test's application, and the network is up and validated (work with a network
     * constraint asks for it).
     */
    private fun freshDevice() {
        // Clearing both statics makes WorkManager initialize again against this test's
        // application.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Both capabilities are set, since constrained work waits for a validated internet
        // connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** Starts the app from its launcher, waits for the previous-user check to end and returns it. */
    fun launch(): ActivityController<AuthActivity> {
        freshDevice()
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        // The container becomes visible when the previous-user check has ended.
        idleUntil { controller.get().findViewById<View>(R.id.authFragmentsContainer)!!.visibility == View.VISIBLE }
        return controller
    }

    /** Logs in through the login screen and returns the main screen the app opens. */
    fun login(email: String, password: String = "secret123"): ActivityController<MainActivity> {
        val auth = launch().get()
        auth.findViewById<EditText>(R.id.edit_text_login_input_email)!!.setText(email)
        auth.findViewById<EditText>(R.id.edit_text_login_input_password)!!.setText(password)
        auth.findViewById<View>(R.id.login_button)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept when found; a second
        // read would give null.
        idleUntil { shadowOf(auth).nextStartedActivity?.also { next = it }?.component?.className == MainActivity::class.java.name }
        // Built from that intent so its extras reach the main screen.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** A second handle on the app's database file, for reading what the app stored. */
    fun db(): AppDatabase = AppModule.provideAppDb(RuntimeEnvironment.getApplication())

    /** Posts [fields] form-encoded, or [json] with [token]'s authorization; returns the response code and body. */
    fun post(url: String, vararg fields: Pair<String, String>, token: String? = null, json: String? = null): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The server expects "Token " before the key.
        token?.let { connection.setRequestProperty("Authorization", "Token $it") }
        connection.outputStream.use { out ->
            out.write((json ?: fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }).toByteArray())
        }
        val code = connection.responseCode
        // For codes of 400 and up, inputStream throws; the error stream is read then, and a
        // missing one gives "".
        val body = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
        return (code to body).also { connection.disconnect() }
    }
}
