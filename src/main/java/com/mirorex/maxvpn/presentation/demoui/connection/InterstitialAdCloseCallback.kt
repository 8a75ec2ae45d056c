/*
 * Wraps an ad callback so that closing an interstitial runs the caller's action first. The
 * fragment then loads the next interstitial.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import com.ads.control.funtion.AdCallback

class InterstitialAdCloseCallback(
    private val myCallback: () -> Unit,
    private val fragment: ConnectFragment
) : AdCallback() {
    override fun onAdClosed() {
        myCallback()
        fragment.loadInterstitialAdsServer()
    }
}

fun interActionCountryCallback(myCallback: () -> Unit, fragment: ConnectFragment): AdCallback =
    InterstitialAdCloseCallback(myCallback, fragment)
