/*
 * Stand-in for Google Mobile Ads' InterstitialAd: loads and shows the plain placeholder of
 * FullScreenAdPlaceholder, firing the FullScreenContentCallback events.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdPlaceholder;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private final FullScreenAdPlaceholder placeholder = new FullScreenAdPlaceholder();
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /**
     * Context and request go unused here, unlike Google Mobile Ads, whose load sends the request
     * for the ad unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        FullScreenAdPlaceholder.load(adUnitId, new InterstitialAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        placeholder.show(activity, fullScreenContentCallback, null);
    }
}
