/*
 * Builds the navigation directions for leaving the connect screen, one factory per action in the
 * navigation graph. Each factory returns an argument-free ActionOnlyNavDirections that holds only
 * the action's resource id, ready to pass to a navigate call.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.mirorex.maxvpn.R

/**
 * The private constructor prevents instances, so callers reach the factories only through the
 * companion object.
 */
class ConnectFragmentDirections private constructor() {
  companion object {
    /**
     * CheckResult flags callers that discard the result, because building the directions does not
     * navigate by itself.
     */
    @CheckResult
    public fun actionConnectFragmentToTermAndConditionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectFragment_to_termAndConditionFragment)

    @CheckResult
    public fun actionConnectFragmentToServersTabFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectFragment_to_serversTabFragment)

    @CheckResult
    public fun actionConnectFragmentToMoreDataFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectFragment_to_moreDataFragment)

    @CheckResult
    public fun actionConnectFragmentToGoPremiumFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectFragment_to_goPremiumFragment)

    @CheckResult
    public fun actionConnectFragmentToAppFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectFragment_to_appFilterFragment)
  }
}
