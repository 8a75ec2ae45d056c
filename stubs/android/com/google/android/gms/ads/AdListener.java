/*
 * Stand-in for Google Mobile Ads' AdListener: the events of a banner (AdView) and the ones the
 * project's ad wrappers pass on. Every event does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
