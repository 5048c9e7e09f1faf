// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper) CropImage, written for this project
// from the app's calls. It crops nothing: CropImageActivity hands back the image it was given.
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object CropImage {

    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    /** Intent extras of the stand-in: the image to crop, the resulting image. */
    const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    /** The result carried by CropImageActivity's result Intent. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult = ActivityResult(data?.getParcelableExtra<Uri>(CROP_IMAGE_EXTRA_RESULT))

    class ActivityBuilder internal constructor(private val source: Uri?) {

        /** Stores nothing: there is no cropping view to show guidelines in. */
        fun setGuidelines(guidelines: CropImageView.Guidelines): ActivityBuilder = this

        fun getIntent(context: Context): Intent =
            Intent(context, CropImageActivity::class.java).putExtra(CROP_IMAGE_EXTRA_SOURCE, source)

        /** Starts CropImageActivity for a result to [fragment], request code [CROP_IMAGE_ACTIVITY_REQUEST_CODE]. */
        @Suppress("DEPRECATION")
        fun start(context: Context, fragment: Fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    class ActivityResult(val uri: Uri?)
}
