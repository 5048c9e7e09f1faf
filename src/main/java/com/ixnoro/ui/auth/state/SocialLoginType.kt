/*
 * Lists the social sign-in providers as two fixed enum constants.
 */
package com.ixnoro.ui.auth.state

enum class SocialLoginType{ FACEBOOK, GOOGLE }
