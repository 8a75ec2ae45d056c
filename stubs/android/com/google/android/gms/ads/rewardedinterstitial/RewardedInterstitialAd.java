/*
 * Stand-in for Google Mobile Ads' RewardedInterstitialAd: loads and shows the plain placeholder of
 * FullScreenAdPlaceholder, firing the FullScreenContentCallback events, and grants its reward
 * (one "reward") to the OnUserEarnedRewardListener when the placeholder has run to its end.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdPlaceholder;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {

    private static final RewardItem REWARD = new RewardItem() {
    };

    private final FullScreenAdPlaceholder placeholder = new FullScreenAdPlaceholder();
    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedInterstitialAd() {
    }

    /**
     * Context and request go unused here, unlike Google Mobile Ads, whose load sends the request
     * for the ad unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        FullScreenAdPlaceholder.load(adUnitId, new RewardedInterstitialAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        placeholder.show(activity, fullScreenContentCallback,
                listener == null ? null : () -> listener.onUserEarnedReward(REWARD));
    }
}
