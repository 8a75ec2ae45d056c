/*
 * Loads an AdMob app-open ad from an ordered list of ad unit ids and shows it at startup, bridging
 * the host's splash screen and a full-screen progress dialog. initInterstitialOpenApp picks the id
 * at mAdsPosition, starts a load and starts a countdown; whichever ends first, a finished load or
 * the countdown, calls onAdOPALoadingCounterFinish, which tries show() and reports completion if
 * nothing was shown. A failed load moves on to the next id while the countdown still runs. The
 * host forwards onPause and onResume so that mIsPause blocks showing while the activity is in the
 * background.
 */
package com.obralix.ads.wrapper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obralix.ads.AdsConfig;
import com.obralix.ads.R;
import com.obralix.ads.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppOpenAdsManager {

    private final Activity mActivity;
    private final List<String> mAdsIds = new ArrayList<>();
    /**
     * Attempts allowed per round, equal to the number of ids; it is recomputed whenever the id
     * list is replaced.
     */
    private int mMaxTryLoadAds;
    private AdListener mAdListener;
    private AppOpenAdListener mListener;
    private int mProgressBgResourceId;
    private Dialog mDialog;
    private AppOpenAd mAppOpenAd;
    private String mCurrentAdsId;
    /**
     * Both delays are read once, at construction, so later AdsConfig changes do not affect this
     * instance.
     */
    private final long DELAY_SPLASH;
    private final long DELAY_PROGRESS;
    private CountDownTimer mCounter;
    private View mCustomProgressView;
    private volatile boolean mIsInterstitialOpenAppShownOnStartup = false;
    private volatile boolean mIsPause = false;
    /**
     * True from the start of the countdown until onAdOPALoadingCounterFinish; the load callbacks
     * check it so the finish step runs once per round.
     */
    private volatile boolean mIsCounting = false;
    private int mAdsPosition = 0;
    private int mTryReloadAds = 0;

    public AppOpenAdsManager(Activity activity, List<String> adsIds, AppOpenAdListener listener) {
        this.mActivity = activity;
        // The ids are copied into this manager's own list, so later changes to the caller's list
        // are not seen.
        this.mAdsIds.addAll(adsIds);
        this.mMaxTryLoadAds = mAdsIds.size();
        this.mListener = listener;
        DELAY_SPLASH = AdsConfig.getInstance().getSplashDelayInMs();
        DELAY_PROGRESS = AdsConfig.getInstance().getInterOPAProgressDelayInMs();
    }

    public void setProgressBgImage(int progressBgResourceId) {
        this.mProgressBgResourceId = progressBgResourceId;
    }

    public void setAdsId(List<String> adsIds) {
        // A null list leaves the ids unchanged; an empty list is accepted and makes the next
        // initInterstitialOpenApp finish at once without loading.
        if (adsIds != null) {
            mAdsIds.clear();
            mAdsIds.addAll(adsIds);
            this.mMaxTryLoadAds = mAdsIds.size();
        }
    }

    /**
     * Loads the ad and shows it once it is loaded or when the loading counter ends
     */
    public void initInterstitialOpenApp() {
        getAdsId();
        if (TextUtils.isEmpty(mCurrentAdsId)) {
            DebugLog.loge("mCurrentAdsId is NULL");
            // No load is made here: show() fails because getAdsId has dropped any ad, so the
            // listener gets onAdOPACompleted and hideSplash immediately.
            onAdOPALoadingCounterFinish();
            return;
        }
        initAppOpenAd();
        startAdOPALoadingCounter();
    }

    private void getAdsId() {
        // With no ids there is no current id, and an ad loaded for an earlier one is dropped.
        if (mAdsIds.isEmpty()) {
            DebugLog.loge("mAdsIds is EMPTY");
            mCurrentAdsId = null;
            destroy();
            return;
        }

        // Wraps a stale position back to the start, e.g. position 3 after the list shrank to 2 ids
        // reads index 0.
        if (mAdsPosition >= mAdsIds.size()) {
            mAdsPosition = 0;
        }
        mCurrentAdsId = mAdsIds.get(mAdsPosition);
        // Any earlier ad is dropped, so each round loads a fresh one and an unshown ad is
        // discarded.
        destroy();
    }

    public void setAdListener(AdListener adListener) {
        this.mAdListener = adListener;
    }


    public void setListener(AppOpenAdListener listener) {
        this.mListener = listener;
    }

    private void initAppOpenAd() {
        if (isLoaded())
            return;

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                // This method is called when an app open ad has loaded.
                // You must keep a reference to the AppOpenAd object in order to show the ad.
                DebugLog.logd("\n---\n[Admob - AppOpenAd] adsId: " + mCurrentAdsId
                        + "\nonAdLoaded - mIsPause: " + mIsPause + "\n---");
                mAppOpenAd = ad;
                // The round is over, so the next one starts again from the first id.
                mTryReloadAds = 0;
                mAdsPosition = 0;
                mAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                if (mAdListener != null) mAdListener.onAdLoaded();
                // If the app is paused, the ad is kept; the countdown's onTick shows it once the
                // app resumes before the timeout, or a later show(activity) call can use it.
                if (!mIsPause && mIsCounting) {
                    mCounter.cancel();
                    onAdOPALoadingCounterFinish();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                // Handle the error.
                int errorCode = loadAdError.getCode();
                String errorMsg = loadAdError.getMessage();
                String messageLine = !TextUtils.isEmpty(errorMsg) ? "\nErrorMessage: " + errorMsg : errorMsg;
                DebugLog.logd("\n---\n[Admob - AppOpenAd] adsId: " + mCurrentAdsId
                        + "\nError Code: " + errorCode
                        + messageLine + "\n---");

                // Each id gets one attempt per round: with 3 ids, failures at positions 0 and 1
                // move on to the next id, and the third failure ends the round. A retry does not
                // restart the counter, because startAdOPALoadingCounter returns early while
                // counting; once the counter has finished, the round is over and a failure ends it.
                if (mIsCounting && mTryReloadAds < mMaxTryLoadAds - 1) {
                    mTryReloadAds++;
                    mAdsPosition++;
                    initInterstitialOpenApp();
                } else {
                    mTryReloadAds = 0;
                    mAdsPosition = 0;
                    mAppOpenAd = null;
                    if (mAdListener != null)
                        mAdListener.onAdFailedToLoad(loadAdError);
                    if (mIsCounting) {
                        mCounter.cancel();
                        onAdOPALoadingCounterFinish();
                    }
                }
            }
        };

        // Strips every "ADMOB_" substring from the stored id, e.g. "ADMOB_abc" becomes "abc",
        // before it is passed to the SDK.
        String admobAdsId = mCurrentAdsId.replaceAll("ADMOB_", "");
        // In test mode the configured id is ignored and a fixed test unit id is requested instead.
        String adsId = AdsConfig.getInstance().isTestMode()
                ? "ca-app-pub-3940256099942544/3419835294" : admobAdsId;

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(mActivity, adsId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private void startAdOPALoadingCounter() {
        if (mIsCounting) {
            return;
        }
        mIsCounting = true;

        // For example, a splash delay of 3000 ms and a progress delay of 2000 ms give a 5000 ms
        // countdown that ticks every 100 ms.
        long counterTimeout = DELAY_SPLASH + DELAY_PROGRESS;
        mCounter = new CountDownTimer(counterTimeout, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Covers an ad that loaded while paused: the first tick after resuming shows it
                // without waiting for the timeout.
                if (isLoaded() && !mIsPause) {
                    mCounter.cancel();
                    onAdOPALoadingCounterFinish();
                    return;
                }

                // Elapsed time is the timeout minus the remaining time; in the example, every tick
                // from 3000 ms onward calls this branch, so hideSplash is called repeatedly and
                // showOPAProgressDialog relies on its own already-showing check.
                if (counterTimeout - millisUntilFinished >= DELAY_SPLASH) {
                    showOPAProgressDialog();
                    if (mListener != null) mListener.hideSplash();
                }
            }

            @Override
            public void onFinish() {
                // The timeout was reached without an early show; the show attempt still succeeds
                // if an ad is loaded and the app is in the foreground.
                onAdOPALoadingCounterFinish();
            }
        };

        mCounter.start();
    }

    private void onAdOPALoadingCounterFinish() {
        // Cleared first so load callbacks arriving later do not cancel the counter or run this
        // step a second time.
        mIsCounting = false;
        mIsInterstitialOpenAppShownOnStartup = show(mActivity);
        // When the ad is shown, completion is left to fullScreenContentCallback, and the progress
        // dialog stays up behind the ad until it is dismissed.
        if (!mIsInterstitialOpenAppShownOnStartup) {
            if (mListener != null) {
                mListener.onAdOPACompleted();
            }
            dismissLoadingProgress();
        }
        if (mListener != null) {
            mListener.hideSplash();
        }
    }

    public boolean isCounting() {
        return mIsCounting;
    }

    public boolean isLoaded() {
        return mAppOpenAd != null;
    }

    /**
     * Returns true only when an ad is held and the app is not paused; the progress dialog is
     * raised first so it sits behind the ad. On an exception the dialog is dismissed and false is
     * returned.
     */
    public boolean show(Activity activity) {
        try {
            if (isLoaded() && !mIsPause) {
                showOPAProgressDialog();
                mAppOpenAd.show(activity);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingProgress();
        }
        return false;
    }

    /**
     * Attached to each loaded ad in onAdLoaded; it ends the flow started by a successful show().
     */
    private final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            DebugLog.logd("\n---\n[Admob - AppOpenAd] adsId: " + mCurrentAdsId
                    + "\nonAdShowedFullScreenContent\n---");
            // The ad object is single-use, so clearing it makes isLoaded false and the next round
            // loads a new one.
            mAppOpenAd = null;
            if (mAdListener != null) mAdListener.onAdOpened();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Dismissal is the normal end of a shown ad: completion is reported and the progress
            // dialog removed.
            super.onAdDismissedFullScreenContent();
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
            if (mListener != null) {
                mListener.onAdOPACompleted();
            }
            dismissLoadingProgress();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // show() returned true, so the flow completes here, and the unusable ad is dropped.
            mAppOpenAd = null;
            if (mListener != null) {
                mListener.onAdOPACompleted();
            }
            dismissLoadingProgress();
        }
    };

    /**
     * The reference is cleared only when the dialog was showing; failures such as a window that is
     * already gone are only printed.
     */
    private void dismissLoadingProgress() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOPAProgressDialog() {
        try {
            // Keeps repeated calls from the countdown ticks from stacking dialogs.
            if (mDialog != null && mDialog.isShowing()) {
                return;
            }

            // The progress view is inflated once and reused; on reuse it is detached from the old
            // dialog, because a view added while it still has a parent throws.
            if (mCustomProgressView == null) {
                mCustomProgressView = mActivity.getLayoutInflater().inflate(R.layout.progress_layout, null);
                ImageView ivBackground = mCustomProgressView.findViewById(R.id.iv_background);
                // Zero means no background was set through setProgressBgImage, so the library's
                // default drawable is used.
                if (mProgressBgResourceId != 0) {
                    ivBackground.setImageResource(mProgressBgResourceId);
                } else {
                    ivBackground.setImageResource(R.drawable.bg_black_alpha_corner);
                }
                ivBackground.setAlpha(0.93f);
            } else {
                if (mCustomProgressView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mCustomProgressView.getParent()).removeView(mCustomProgressView);
                }
            }

            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Throws if the dialog has no window; the catch below logs it and no dialog is shown.
            Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);

            mDialog.setContentView(mCustomProgressView);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(mDialog.getWindow().getAttributes());
            // The transparent, full-screen window lets the translucent background image cover the
            // whole screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            mDialog.getWindow().setAttributes(params);
            mDialog.show();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * The host activity must forward its lifecycle here; while paused, loaded ads are held but not
     * shown.
     */
    public void onResume() {
        this.mIsPause = false;
    }

    public void onPause() {
        this.mIsPause = true;
    }

    /**
     * Only drops the ad reference; a running countdown and an open progress dialog are left as
     * they are.
     */
    public void destroy() {
        mAppOpenAd = null;
    }

    /**
     * Implemented by the host: hideSplash may be called several times per round, and
     * onAdOPACompleted marks the end of the ad flow, whether or not an ad was shown.
     */
    public interface AppOpenAdListener {
        void hideSplash();

        void onAdOPACompleted();
    }
}
