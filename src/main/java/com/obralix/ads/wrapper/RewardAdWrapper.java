/*
 * Loads and shows one AdMob rewarded interstitial ad at a time, holding at most one loaded ad and
 * allowing at most one load in flight. showAds either shows the held ad or flags a deferred show
 * and starts a load, whose success callback then shows the ad. Once an ad is on screen its
 * reference is cleared and the next load starts at once, so the wrapper refills itself. The
 * callback stored by initAdsReward is reused by later loads and shows.
 */
package com.obralix.ads.wrapper;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.obralix.ads.AdsConfig;
import com.obralix.ads.utils.DebugLog;

import java.util.List;

public class RewardAdWrapper {

    /**
     * Only the first entry is ever read, by getAdsId.
     */
    List<String> rewardIds;

    public RewardAdWrapper(List<String> rewardIds) {
        this.rewardIds = rewardIds;
    }

    private RewardedInterstitialAd mRewardedAd;
    private RewardAdsCallback rewardAdsCallback;
    private boolean showAdsWhenloadDone;
    private boolean dontShowAds;
    /**
     * LOADING blocks a second concurrent load. Both load callbacks set DONE, which, like the
     * initial IDLE, allows a new load.
     */
    private StatusLoadAds statusLoadAds = StatusLoadAds.IDLE;

    public interface RewardAdsCallback {
        void onLoadRewardComplete();

        void onLoadRewardFail();

        void onUserEarnedReward();

        default void onAdClose() {
        }
    }

    public void initAdsReward(final Activity activity, RewardAdsCallback rewardAdsCallback) {
        this.rewardAdsCallback = rewardAdsCallback;
        String adsId = getAdsId();
        if (adsId == null) {
            return;
        }

        // Ids may carry an "ADMOB_" network prefix that AdMob itself does not expect
        adsId = adsId.replace("ADMOB_", "");
        // A load starts only when no ad is held and none is in progress. A showAds call during a
        // load therefore only sets the deferred-show flag and waits for that load.
        if (mRewardedAd == null && statusLoadAds != StatusLoadAds.LOADING) {
            statusLoadAds = StatusLoadAds.LOADING;
            RewardedInterstitialAd.load(activity,
                    adsId,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
                            super.onAdLoaded(rewardedInterstitialAd);
                            DebugLog.loge("onAdLoaded");
                            mRewardedAd = rewardedInterstitialAd;
                            // This completes a show requested by showAds while no ad was loaded.
                            // The flag is cleared first so the show happens only once.
                            if (showAdsWhenloadDone) {
                                showAdsWhenloadDone = false;
                                show(activity);
                            }
                            statusLoadAds = StatusLoadAds.DONE;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            DebugLog.loge("onAdFailedToLoad");
                            DebugLog.loge(adError);
                            // This is the method parameter captured by this load, not the field,
                            // so it is the callback passed to the call that started the load.
                            if (rewardAdsCallback != null) {
                                rewardAdsCallback.onLoadRewardFail();
                            }
                            mRewardedAd = null;
                            // The deferred show ends with its load; a later load does not show.
                            showAdsWhenloadDone = false;
                            statusLoadAds = StatusLoadAds.DONE;
                        }
                    });
        }
    }

    private String mCurrentAdsId;

    /**
     * Falls back to the previously chosen id when the list is null or empty, so it returns null
     * only if no id was ever set and test mode is off. Test mode always overrides the list with
     * the public test unit id.
     */
    private String getAdsId() {
        if (rewardIds != null && rewardIds.size() > 0) {
            mCurrentAdsId = rewardIds.get(0);
        }
        if (AdsConfig.getInstance().isTestMode()) {
            mCurrentAdsId = "ca-app-pub-3940256099942544/5354046379";
        }
        return mCurrentAdsId;
    }

    private static final int MAX_TRY_LOAD_ADS = 3;


    /**
     * Clearing dontShowAds here means dontShowAdsThisTime can only cancel a show that is still
     * waiting on a load.
     */
    public void showAds(Activity activity) {
        this.dontShowAds = false;
        if (activity == null) {
            return;
        }
        DebugLog.loge("showads " + mRewardedAd);
        if (mRewardedAd != null) {
            show(activity);
        } else {
            showAdsWhenloadDone = true;
            initAdsReward(activity, rewardAdsCallback);
        }
    }

    private Boolean show(Activity activity) {
        // Without a stored callback the ad is never shown, even if loaded.
        if (mRewardedAd == null || activity == null || activity.isDestroyed() || rewardAdsCallback == null) {
            return false;
        }
        // The suppression is one-shot: it skips this show, keeps the loaded ad and resets the
        // flag.
        if (dontShowAds) {
            dontShowAds = false;
            return false;
        }

        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                if (rewardAdsCallback != null) {
                    // A display failure is reported through the same onLoadRewardFail as a load
                    // failure.
                    rewardAdsCallback.onLoadRewardFail();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if (rewardAdsCallback != null) {
                    rewardAdsCallback.onAdClose();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // The shown ad is consumed; preload the next one
                mRewardedAd = null;
                // mRewardedAd is now null and no load is running, so this starts a fresh load for
                // the next showAds.
                initAdsReward(activity, rewardAdsCallback);
                if (rewardAdsCallback != null) {
                    rewardAdsCallback.onLoadRewardComplete();
                }
            }
        });

        mRewardedAd.show(activity, rewardItem -> {
            if (rewardAdsCallback != null) {
                rewardAdsCallback.onUserEarnedReward();
            }
        });


        return true;
    }

    /**
     * Only drops the held ad; a load already in flight can still store a new one.
     */
    public void destroy() {
        mRewardedAd = null;
    }

    enum StatusLoadAds {
        LOADING,
        DONE,
        IDLE
    }

    public void dontShowAdsThisTime() {
        dontShowAds = true;
    }
}
