/*
 * Holds navigation directions with two factory methods. Each returns an ActionOnlyNavDirections
 * that carries only an action id, so neither action passes arguments to its destination.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.moredata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.mirorex.maxvpn.R

class MoreDataFragmentDirections private constructor() {
    companion object {
        fun actionMoreDataFragmentToGoPremiumFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreDataFragment_to_goPremiumFragment)

        fun actionGoMoreDataFragmentToConnectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_goMoreDataFragment_to_connectFragment)
    }
}
