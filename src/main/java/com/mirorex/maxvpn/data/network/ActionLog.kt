/*
 * Holds string names for logged user actions, such as purchases, VPN connects, rewarded ads and
 * install checks, plus a helper that wraps an error message in a Bundle.
 */
package com.mirorex.maxvpn.data.network

import android.os.Bundle

class ActionLog {
    companion object {
        const val BUY_SUB = "BUY_SUB"
        const val BUY_SUB_SUCCESS = "BUY_SUB_SUCCESS"

        const val STOP_VPN = "STOP_VPN"
        const val CONNECT_SUCCESS = "CONNECT_SUCCESS"
        const val CONNECT_FAIL = "CONNECT_FAIL"
        const val VIEW_ADS_REWARD = "VIEW_ADS_REWARD"
        const val VIEW_ADS_REWARD_SUCCESS = "VIEW_ADS_REWARD_SUCCESS"
        const val LOAD_ADS_REWARD_FAIL = "LOAD_ADS_REWARD_FAIL"
        const val VIEW_ADS_REWARD_FAIL = "VIEW_ADS_REWARD_FAIL"

        const val INSTALL_FROM_GOOGLE_PLAY = "INSTALL_FROM_GOOGLE_PLAY"
        const val CHECK_INSTALL_GOOGLE_PLAY = "CHECK_INSTALL_GOOGLE_PLAY"
        const val NOT_INSTALL_FROM_GOOGLE_PLAY = "NOT_INSTALL_FROM_GOOGLE_PLAY"
        const val PICK_COUNTRY = "PICK_COUNTRY"
        const val SPEED_TEST = "SPEED_TEST"
        const val MY_IP = "MY_IP"
        const val ALLOW_APPS = "ALLOW_APPS"
        const val NO_INTERNET = "NO_INTERNET"
        const val OPEN_APP = "OPEN_APP"

        private const val CAUSE = "CAUSE"
        /**
         * Builds a new Bundle with the error text under the private CAUSE key, so callers pass
         * only the message and every error bundle uses the same key.
         */
        fun createErrorBundler(error:String) :Bundle{
            val bundle:Bundle = Bundle()
            bundle.putString(CAUSE,error)
            return bundle
        }
    }
}
