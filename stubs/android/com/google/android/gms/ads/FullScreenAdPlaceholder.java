/*
 * Part of the Google Mobile Ads stand-in (the stand-in's own helper, not an SDK class): loads and
 * shows the plain placeholder that the stand-in's full-screen ads (AppOpenAd, InterstitialAd,
 * RewardedInterstitialAd) show instead of a served ad.
 * Load: the result is posted on the main looper, the ad for an ad unit id, an error for an empty one.
 * Show: a full-screen dialog reading "Ad"; it runs SHOW_MILLIS, grants the reward of a rewarded ad
 * at its end and closes. An ad shows once.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class FullScreenAdPlaceholder {

    private static final long SHOW_MILLIS = 2000;
    static final String DOMAIN = "com.google.android.gms.ads";
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    private boolean shown;

    public static <AdT> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Empty ad unit id", DOMAIN));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /**
     * @param reward run when the ad has run to its end (rewarded ads), or null
     */
    public void show(Activity activity, FullScreenContentCallback callback, Runnable reward) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(ERROR_CODE_INVALID_REQUEST, "The ad has already been shown", DOMAIN));
            }
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(ERROR_CODE_APP_NOT_FOREGROUND, "No activity to show the ad in", DOMAIN));
            }
            return;
        }
        shown = true;

        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        label.setTextSize(32);
        label.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label);
        dialog.setCancelable(false);

        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (reward != null) reward.run();
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // The activity's window is already gone; the ad counts as closed all the same.
            }
            if (callback != null) callback.onAdDismissedFullScreenContent();
        }, SHOW_MILLIS);
    }
}
