// Stand-in for the Facebook SDK's FacebookException, written for this project from the app's calls: a plain
// RuntimeException with a message.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
