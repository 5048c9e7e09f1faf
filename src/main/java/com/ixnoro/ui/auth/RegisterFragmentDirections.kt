/*
 * Supplies the argument-free navigation action from the register screen to the login screen; no
 * instance can be created.
 */
package com.ixnoro.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnoro.R

class RegisterFragmentDirections private constructor() {
  companion object {
    fun actionRegisterFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment)
  }
}
