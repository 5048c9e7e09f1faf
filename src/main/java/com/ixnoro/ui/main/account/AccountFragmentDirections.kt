/*
 * Builds navigation directions for the four actions leaving the account screen; each carries only
 * an action id and no arguments.
 */
package com.ixnoro.ui.main.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnoro.R

/**
 * The private constructor means the class is used only through the companion's factory functions.
 */
class AccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountFragmentToUpdateAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_updateAccountFragment)

    fun actionAccountFragmentToPreferencesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_preferencesFragment)

    fun actionAccountFragmentToInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_informationFragment)

    fun actionAccountFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_changePasswordFragment)
  }
}
