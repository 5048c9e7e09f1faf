// Stand-in for Google auth (play-services-auth) UserRecoverableAuthException, written for this project from the
// app's calls: a plain exception with a message, which the app catches; the GoogleAuthUtil stand-in never throws it.
package com.google.android.gms.auth

class UserRecoverableAuthException(message: String?) : Exception(message)
