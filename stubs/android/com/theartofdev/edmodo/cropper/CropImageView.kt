// Stand-in for the Android Image Cropper library's CropImageView, written for this project from the app's calls.
// Only its option enum is used: there is no cropping view here.
package com.theartofdev.edmodo.cropper

class CropImageView private constructor() {
    enum class Guidelines { ON }
}
