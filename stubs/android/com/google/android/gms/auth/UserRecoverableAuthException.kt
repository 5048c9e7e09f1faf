// Stand-in for Google auth (play-services-auth) UserRecoverableAuthException, written for this project from the
// app's calls: a plain exception with a message and the (optional) Intent that would let the user fix the problem.
package com.google.android.gms.auth

import android.content.Intent

class UserRecoverableAuthException(message: String?, val intent: Intent?) : Exception(message)
