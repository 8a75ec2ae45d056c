/*
 * Holds the navigation actions out of the premium screen; its single action goes to the connect
 * destination without arguments.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mirorex.maxvpn.R

class GoPremiumFragmentDirections private constructor() {
  public companion object {
    /**
     * Call this from the companion; the class is never instantiated.
     */
    public fun actionGoPremiumFragmentToConnectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_goPremiumFragment_to_connectFragment)
  }
}
