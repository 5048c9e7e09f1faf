package com.ixnoro.ui.main.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixnoro.R
import com.ixnoro.idleUntil
import com.ixnoro.latestDialogTexts
import com.ixnoro.ui.main.MainActivity
import backend.BackendServer
import com.ixnoro.TestApp
import com.ixnoro.models.AccountProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

/** Ann's account on [server], logged in, on the account tab. */
fun annOnAccountTab(server: BackendServer): MainActivity {
    TestApp.confirmedUser(server, "ann@example.com")
    // Logs in, switches to the account tab and waits for the name "ann".
    return TestApp.login("ann@example.com").get().also { it.openAccount("ann") }
}

/** Ann's local account row, or null. */
fun MainActivity.accountRow(): AccountProperties? = TestApp.db().let { db ->
    runBlocking(Dispatchers.IO) { db.getAccountPropertiesDao().getAccountByEmail("ann@example.com") as AccountProperties? }.also { db.close() }
}

/** The screen shown in the main screen's current tab. */
fun MainActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.main_fragments_container) as? NavHostFragment)
        ?.childFragmentManager?.primaryNavigationFragment

/** Opens the account tab and waits until it shows the user's name. */
fun MainActivity.openAccount(username: String): AccountFragment {
    findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.bottom_menu_item_account
    // Waiting for the username as well as the fragment ensures the account data has loaded.
    idleUntil { screen() is AccountFragment && findViewById<TextView>(R.id.text_account_username)?.text == username }
    return screen() as AccountFragment
}

/** Taps [id] on the current screen and waits for the screen of type [T]. */
inline fun <reified T : Fragment> MainActivity.tapTo(id: Int): T {
    findViewById<View>(id).performClick()
    // The fragment's view must exist, or findViewById would miss its widgets.
    idleUntil { screen() is T && screen()!!.view != null }
    return screen() as T
}

/** Waits for a dialog that shows [text], then taps its button [button] (or closes it). */
fun awaitDialog(text: String, button: String? = null) {
    idleUntil { text in latestDialogTexts() }
    val dialog = ShadowDialog.getLatestDialog()
    // The button is found by its exact text anywhere in the dialog's view tree.
    if (button == null) dialog.dismiss() else dialog.window!!.decorView.find(button)!!.performClick()
    idleUntil { !dialog.isShowing }
}

/** The view that shows [text]. */
fun View.find(text: String): View? = when {
    // Depth-first, the first exact text match in child order wins.
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}
