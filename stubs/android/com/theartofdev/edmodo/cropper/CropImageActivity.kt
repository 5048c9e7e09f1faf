// Stand-in for the Android Image Cropper library's CropImageActivity, written for this project from the app's calls.
// No cropping UI: it finishes at once with RESULT_OK, handing back the image it was given (the app always gives one).
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        setResult(RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, source))
        finish()
    }
}
