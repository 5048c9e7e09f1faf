/*
 * Drives the account update screen in a Robolectric app against a test backend, signed in as
 * "ann". The pickImage helper walks the picture path: it clicks the profile image, answers the
 * gallery pick with a URI, then runs the cropper activity and hands its result back. After that a
 * test types a username and submits. Tests check the server, the local account row and the screen
 * the app lands on. The tests also cover a blank name, a taken name, a URI that is not a file, an
 * empty pick result and a picture too large to upload.
 */
package com.ixnoro.ui.main.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.ui.main.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.net.URL
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The account tab shows the profile; the update screen changes the username and the profile
 * image (picked, cropped, compressed, uploaded) on the server and in the local account row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateAccountTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own backend, and stop()
     * shuts it down afterwards.
     */
    private val server = TestApp.backend()

    @After
    fun stop() = server.stop()

    /** Picks [image] from the gallery and passes it through the cropper, as the update screen asks. */
    private fun pickImage(main: MainActivity, image: Uri) {
        // The click must start an ACTION_PICK request; the pick result is sent back with the image
        // URI as its data.
        main.findViewById<android.view.View>(R.id.image_profile_update).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))
        // The cropper is started only after the pick result has been handled, so the test runs the
        // main looper until that second request appears.
        idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(main).nextStartedActivityForResult.intent
        // The cropper activity is set up on the crop intent so that it produces its own result
        // code and result intent, which are passed back to the main screen unchanged.
        val cropper = shadowOf(Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get())
        shadowOf(main).receiveResult(crop, cropper.resultCode, cropper.resultIntent)
    }

    /**
     * A blank 40 by 30 PNG in the cache directory gives the picker a real file behind a file URI.
     */
    private fun pngFile(main: MainActivity) = File(main.cacheDir, "face.png").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun updatesUsernameAndImage() {
        val main = annOnAccountTab(server)
        // Waiting for the badge makes sure the account tab has rendered before the edit button is
        // tapped.
        idleUntil { main.findViewById<android.view.View>(R.id.image_premium_new_badge).isShown }
        assertFalse(main.findViewById<android.view.View>(R.id.text_premium_status).isShown)
        main.tapTo<UpdateAccountFragment>(R.id.button_edit_profile)
        assertEquals("ann", main.findViewById<EditText>(R.id.edit_text_input_edit_account_username).text.toString())
        assertNotNull(main.findViewById<Toolbar>(R.id.toolbar_main_activity).menu.findItem(R.id.exit_view))

        pickImage(main, Uri.fromFile(pngFile(main)))
        main.findViewById<EditText>(R.id.edit_text_input_edit_account_username).setText("annie")
        main.findViewById<android.view.View>(R.id.button_update_account).performClick()

        // Saving returns to the account tab, and the new name shows there once the server has
        // answered.
        idleUntil { main.screen() is AccountFragment && main.findViewById<TextView>(R.id.text_account_username)?.text == "annie" }
        val row = main.accountRow()!!
        assertEquals("annie", row.username)
        // The image URL is passed as the assertion message, so a failure shows the stored value;
        // it must point under the backend's media path.
        assertTrue(row.image!!, row.image!!.startsWith(server.baseUrl + "media/"))
        // Fetching the URL from the server proves the uploaded file was stored and is not empty.
        assertTrue(URL(row.image).readBytes().isNotEmpty())
        // The screen opens again after an update, with the new name.
        main.tapTo<UpdateAccountFragment>(R.id.button_edit_profile)
        idleUntil { true }
        assertEquals("annie", main.findViewById<EditText>(R.id.edit_text_input_edit_account_username).text.toString())
    }

    @Test
    fun rejectedUsernamesStayOnTheUpdateScreen() {
        // A second user is registered first, so the name "bob" is already taken when ann tries to
        // use it.
        TestApp.confirmedUser(server, "bob@example.com")
        val main = annOnAccountTab(server)
        main.tapTo<UpdateAccountFragment>(R.id.button_edit_profile)
        val username = main.findViewById<EditText>(R.id.edit_text_input_edit_account_username)

        // A blank name is refused on the screen, with the error set on the field's layout.
        username.setText(" ")
        main.findViewById<android.view.View>(R.id.button_update_account).performClick()
        assertEquals("Must field", main.findViewById<TextInputLayout>(R.id.username_layout).error)

        username.setText("bob")
        main.findViewById<android.view.View>(R.id.button_update_account).performClick()
        // The server refuses the taken name and its message is shown in a dialog; the screen and
        // the local row keep "ann".
        awaitDialog("A user with that username already exists.")
        assertTrue(main.screen() is UpdateAccountFragment)
        val row = main.accountRow()!!
        assertEquals("ann", row.username)
    }

    @Test
    fun imageThatIsNoFileIsLeftOut() {
        // Uncaught exceptions are collected instead of ending the process, so that a crash in
        // background work fails this test through the assertion below.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e } // Android's ends the app
        try {
            val main = annOnAccountTab(server)
            main.tapTo<UpdateAccountFragment>(R.id.button_edit_profile)
            // A content URI with no file behind it; the update must still save the name and leave
            // the image empty.
            pickImage(main, Uri.parse("content://media/external/images/media/7"))
            main.findViewById<EditText>(R.id.edit_text_input_edit_account_username).setText("annie")
            main.findViewById<android.view.View>(R.id.button_update_account).performClick()
            idleUntil { main.screen() is AccountFragment && main.findViewById<TextView>(R.id.text_account_username)?.text == "annie" }
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(null, main.accountRow()!!.image)
        } finally {
            // The previous handler is restored even when an assertion fails, so other tests are
            // not affected.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun failingImagesShowAnError() {
        val main = annOnAccountTab(server)
        main.tapTo<UpdateAccountFragment>(R.id.button_edit_profile)

        main.findViewById<android.view.View>(R.id.image_profile_update).performClick()
        // An OK result that carries no URI leads to the image error dialog.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        awaitDialog("Something went wrong with the image.")

        // A tall photo of noise: the compressor keeps its full size (narrower than twice 612 pixels),
        // and its JPEG stays over the 2 MB limit.
        val noise = Bitmap.createBitmap(IntArray(1200 * 3600) { Random.nextInt() or (0xFF shl 24) }, 1200, 3600, Bitmap.Config.ARGB_8888)
        // The noise bitmap is written as a quality-100 JPEG and sent through the picker and the
        // cropper like a gallery photo.
        pickImage(main, Uri.fromFile(File(main.cacheDir, "tall.jpg").apply { outputStream().use { noise.compress(Bitmap.CompressFormat.JPEG, 100, it) } }))
        main.findViewById<android.view.View>(R.id.button_update_account).performClick()
        // An image over the limit is refused with a dialog, and the screen stays on the update
        // form.
        awaitDialog("Image size is to large.\nPlease try to crop smaller part or pick a different Image.")
        assertTrue(main.screen() is UpdateAccountFragment)
    }
}
