/*
 * Supplies the splash-to-connect navigation action as argument-free NavDirections, built with
 * ActionOnlyNavDirections.
 */
package com.mirorex.maxvpn.presentation.demoui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mirorex.maxvpn.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToConnectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_connectFragment)
  }
}
