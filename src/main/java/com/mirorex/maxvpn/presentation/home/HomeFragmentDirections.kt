/*
 * Builds the navigation action from home to the other fragment. A private constructor leaves the
 * companion factory as the only entry.
 */
package com.mirorex.maxvpn.presentation.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.mirorex.maxvpn.R

class HomeFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries no arguments, so only its id is needed.
         */
        fun actionHomeToOtherFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_otherFragment)
    }
}
