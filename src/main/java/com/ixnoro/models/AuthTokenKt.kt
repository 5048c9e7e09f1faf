@file:JvmName("AuthTokenKt")

package com.ixnoro.models

/**
 * Bundle key for passing an AuthToken; it matches the class's fully qualified name.
 */
const val AUTH_TOKEN_BUNDLE_KEY = "com.ixnoro.models.AuthToken"
