/*
 * Wraps the navigation action from the details host to the edit score screen; the private
 * constructor leaves the companion function as the only entry point.
 */
package com.ixnoro.ui.woddetails.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixnoro.R

class WodDetailsFragmentDirections private constructor() {
    companion object {
        fun actionWodDetailsHostFragmentToEditScoreFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_wodDetailsHostFragment_to_editScoreFragment)
        }
    }
}
