// Stand-in for the Facebook SDK's AccessToken, written for this project from the app's calls.
// Holds the stand-in token ("facebook:" + e-mail, accepted by the backend replacement).
package com.facebook

class AccessToken(val token: String)
