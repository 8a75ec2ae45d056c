/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: the events of a full-screen ad
 * (app open, interstitial, rewarded interstitial). Every event does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
