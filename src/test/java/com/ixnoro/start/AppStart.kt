/*
 * Runs the app's first screen under Robolectric with native graphics at a fixed phone-sized
 * configuration. Once the launcher activity shows its fragment container, the view tree is walked
 * for visible texts. The whole window is then rendered into a bitmap and saved as PNG. The backend
 * is stopped in finally even when a step fails.
 */
package com.ixnoro.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import com.ixnoro.R
import com.ixnoro.TestApp
import com.ixnoro.idleUntil
import com.ixnoro.ui.auth.AuthActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -q test -Pstart`): starts the backend replacement and the app
 * from its launcher in Robolectric, then prints what the screen shows and writes it to
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val server = TestApp.backend()
        try {
            // visible() attaches the window so the decor view gets a real size. Without it, width
            // and height would be 0 and createBitmap would throw.
            val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().visible().get()
            // The container becoming visible shows that the previous-user check has ended.
            idleUntil { activity.findViewById<View>(R.id.authFragmentsContainer)!!.visibility == View.VISIBLE }
            val root = activity.window.decorView
            println("== ${activity.javaClass.simpleName}")
            screenTexts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/app-start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screen drawn to ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun screenTexts(view: View): List<String> {
        // Hidden views and everything under them are skipped.
        if (!view.isShown) return emptyList()
        val own = when (view) {
            is CollapsingToolbarLayout -> listOfNotNull(view.title?.toString())
            is TextInputLayout -> listOfNotNull(view.hint?.let { "[$it]" })
            is EditText -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            else -> emptyList()
        }
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) } else emptyList()
        return own + children
    }
}
