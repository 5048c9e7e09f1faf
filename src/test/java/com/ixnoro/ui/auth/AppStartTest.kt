package com.ixnoro.ui.auth

import android.content.Context
import android.view.View
import com.ixnoro.R
import com.ixnoro.idleUntil
import com.ixnoro.models.AccountProperties
import com.ixnoro.models.AuthToken
import com.ixnoro.ui.main.MainActivity
import com.ixnoro.di.AppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J1: the launcher checks for a previous user, then shows the login screen, or goes straight to
 * the main screen when the last user's token is stored.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun emptyDatabaseShowsLogin() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(R.id.authFragmentsContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgIxnoroIcon).visibility)
        assertTrue(activity.findViewById<View>(R.id.login_button).isShown)
    }

    @Test
    fun storedUserGoesToMain() {
        val app = RuntimeEnvironment.getApplication()
        val db = AppModule.provideAppDb(app)
        runBlocking(Dispatchers.IO) {
            db.getAccountPropertiesDao().insertAndReplace(AccountProperties(5, "ann@example.com", "ann", lastSync = 0))
            db.getAuthTokenDao().insert(AuthToken(5, "token-5"))
        }
        db.close()
        app.getSharedPreferences("com.ixnoro.util.APP_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("com.ixnoro.util.PREVIOUS_AUTH_USER", "ann@example.com").commit()

        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertTrue(activity.isFinishing)
    }
}
