/*
 * Supplies the argument-less navigation action from the account update screen to home, for passing
 * to NavController.navigate.
 */
package com.ixnoro.ui.main.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnoro.R

class UpdateAccountFragmentDirections private constructor() {
    companion object {
        fun actionUpdateAccountFragmentToHome(): NavDirections =
                ActionOnlyNavDirections(R.id.action_updateAccountFragment_to_home)
    }
}
