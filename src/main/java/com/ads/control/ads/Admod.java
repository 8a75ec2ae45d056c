/*
 * Loads and shows full-screen interstitial ads through the Google Mobile Ads SDK and reports each
 * outcome to an AdCallback. A caller passes a context and an ad unit id to getInterstitalAds,
 * keeps the ad it receives in onInterstitialLoad, and later hands that ad with an Activity to
 * forceShowInterstitial. The class holds no ad itself, and the single shared instance from
 * getInstance carries no state.
 */
package com.ads.control.ads;

import android.app.Activity;
import android.content.Context;

import com.ads.control.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Admod {

    private static Admod instance;

    public static Admod getInstance() {
        if (instance == null) {
            instance = new Admod();
        }
        return instance;
    }

    /**
     * Loads an interstitial; only a loaded ad is handed on, to onInterstitialLoad.
     */
    public void getInterstitalAds(Context context, String id, AdCallback adCallback) {
        // The request carries no extras; load returns at once, and the result arrives later
        // through this callback.
        InterstitialAd.load(context, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                if (adCallback != null) adCallback.onInterstitialLoad(interstitialAd);
            }

            // On a failed load nothing is handed on; the caller keeps no ad.
        });
    }

    /**
     * Shows the interstitial now. Without an ad or an activity, onAdFailedToShow gets a null
     * error; an activity that is finishing gets the ad's own error.
     */
    public void forceShowInterstitial(Context context, InterstitialAd interstitialAd, AdCallback adCallback) {
        if (interstitialAd == null || !(context instanceof Activity)) {
            if (adCallback != null) adCallback.onAdFailedToShow(null);
            return;
        }
        // The callback is attached before show so that dismissal and show failures reach
        // adCallback; onAdClosed fires only after the user closes the ad.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if (adCallback != null) adCallback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                if (adCallback != null) adCallback.onAdFailedToShow(adError);
            }
        });
        interstitialAd.show((Activity) context);
    }
}
