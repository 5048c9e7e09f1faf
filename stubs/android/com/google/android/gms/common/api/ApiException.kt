// Stand-in for Google Play services ApiException, written for this project from the app's calls.
// A plain exception carrying a status code (12501: sign-in cancelled).
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("$statusCode: " + if (statusCode == 12501) "sign-in cancelled" else "API error")
