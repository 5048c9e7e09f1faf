// Stand-in for the Facebook SDK's LoginResult, written for this project from the app's calls: the access token and
// the permissions granted in this login.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)
