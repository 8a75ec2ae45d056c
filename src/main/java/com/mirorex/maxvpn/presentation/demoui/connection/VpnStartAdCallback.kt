/*
 * Ad callback that starts the VPN through the fragment's permission-checking start, either once
 * the start interstitial is closed or when it fails to show.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import com.ads.control.funtion.AdCallback
import com.google.android.gms.ads.AdError

class VpnStartAdCallback(private val fragment: ConnectFragment) : AdCallback() {
    override fun onAdClosed() {
        fragment.startVpnWithCheckPer()
        // Only the closed path reloads the interstitial, after the VPN start has been requested. A
        // failed show does not reload it.
        fragment.loadInterstitialAdsStartStopVpn()
    }

    override fun onAdFailedToShow(adError: AdError?) {
        super.onAdFailedToShow(adError)
        fragment.startVpnWithCheckPer()
    }
}

fun interstitialStartCallback(fragment: ConnectFragment): AdCallback = VpnStartAdCallback(fragment)
