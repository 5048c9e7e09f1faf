// Stand-in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase), written for this project from the
// app's calls. It only anchors extension properties such as Firebase.analytics; there is no Firebase project here.
package com.google.firebase.ktx

object Firebase
