/*
 * Base listener that callers subclass, overriding only the Admod events they need, since every
 * method here is empty.
 */
package com.ads.control.funtion;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Events of Admod's interstitial load and show; each does nothing unless overridden.
 */
public class AdCallback {

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(AdError adError) {
    }
}
