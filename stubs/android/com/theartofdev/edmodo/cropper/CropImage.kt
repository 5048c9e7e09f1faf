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

    /** Intent extras of the stand-in: the image to crop, the chosen guidelines, the resulting image, an error text. */
    const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    const val CROP_IMAGE_EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES"
    const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"
    const val CROP_IMAGE_EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR"

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    /** The result carried by CropImageActivity's result Intent; uri is null (with an error) when there is none. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult {
        val original = data?.getParcelableExtra<Uri>(CROP_IMAGE_EXTRA_SOURCE)
        val result = data?.getParcelableExtra<Uri>(CROP_IMAGE_EXTRA_RESULT)
        val error = data?.getStringExtra(CROP_IMAGE_EXTRA_ERROR)
            ?: if (result == null) "No cropped image in the result" else null
        return ActivityResult(original, result, error?.let { Exception(it) })
    }

    class ActivityBuilder internal constructor(private val source: Uri?) {
        private var guidelines = CropImageView.Guidelines.ON_TOUCH

        fun setGuidelines(guidelines: CropImageView.Guidelines): ActivityBuilder = apply { this.guidelines = guidelines }

        fun getIntent(context: Context): Intent =
            Intent(context, CropImageActivity::class.java)
                .putExtra(CROP_IMAGE_EXTRA_SOURCE, source)
                .putExtra(CROP_IMAGE_EXTRA_GUIDELINES, guidelines.name)

        /** Starts CropImageActivity for a result to [fragment], request code [CROP_IMAGE_ACTIVITY_REQUEST_CODE]. */
        @Suppress("DEPRECATION")
        fun start(context: Context, fragment: Fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    class ActivityResult(val originalUri: Uri?, val uri: Uri?, val error: Exception?) {
        val isSuccessful: Boolean get() = error == null
    }
}
