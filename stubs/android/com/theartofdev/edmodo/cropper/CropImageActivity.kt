// Stand-in for the Android Image Cropper library's CropImageActivity, written for this project from the app's calls.
// No cropping UI: it finishes at once with RESULT_OK, handing back the image it was given as the result.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        val result = Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE, source)
        if (source != null) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, source)
            setResult(RESULT_OK, result)
        } else {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_ERROR, "No image to crop")
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result)
        }
        finish()
    }
}
