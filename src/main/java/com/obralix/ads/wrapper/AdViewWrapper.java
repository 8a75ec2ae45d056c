/*
 * Owns at most one AdView for a list of ad unit ids and moves it into whichever container asks.
 * initBanner and initMediumBanner create and load the view once: with the given test id in test
 * mode, otherwise with the first listed id. showIn loads a standard banner if nothing is held yet,
 * then moves the view into the container. destroy detaches and frees the view, so the next show
 * loads a new one.
 */
package com.obralix.ads.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.obralix.ads.AdsConfig;
import com.obralix.ads.utils.DebugLog;

import java.util.List;

public class AdViewWrapper {

    private final Context mContext;
    private final List<String> mAdsIds;
    private AdView mAdView;

    public AdViewWrapper(Context context, List<String> adsIds) {
        this.mContext = context;
        this.mAdsIds = adsIds;
    }

    /**
     * Starts loading a standard banner; an ad already held is kept.
     */
    public void initBanner() {
        load(AdSize.BANNER, "ca-app-pub-3940256099942544/6300978111");
    }

    /**
     * Starts loading a medium rectangle banner; an ad already held is kept.
     */
    public void initMediumBanner() {
        load(AdSize.MEDIUM_RECTANGLE, "ca-app-pub-3940256099942544/6300978111");
    }

    private void load(AdSize adSize, String testAdsId) {
        // Once a view exists, later loads of either size do nothing, so the first size requested
        // stays until destroy.
        if (mAdView != null) {
            return;
        }
        String adsId = AdsConfig.getInstance().isTestMode() ? testAdsId : getAdsId();
        // With no ids and test mode off, no view is made, so showIn returns without touching the
        // container.
        if (adsId == null) {
            DebugLog.loge("AdViewWrapper: no ads id");
            return;
        }
        mAdView = new AdView(mContext);
        mAdView.setAdSize(adSize);
        mAdView.setAdUnitId(adsId);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                DebugLog.loge(loadAdError);
            }
        });
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only the first id is used, without its "ADMOB_" prefix.
     */
    private String getAdsId() {
        if (mAdsIds == null || mAdsIds.isEmpty()) {
            return null;
        }
        return mAdsIds.get(0).replace("ADMOB_", "");
    }

    /**
     * Moves the banner into the container, which is shown; loads a standard banner first when none
     * is held.
     */
    public void showIn(ViewGroup container) {
        initBanner();
        if (mAdView == null) {
            return;
        }
        // A view can have only one parent; addView throws IllegalStateException if it is still
        // attached elsewhere.
        if (mAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        // Everything else in the container is cleared, so the banner becomes its only child.
        container.removeAllViews();
        container.addView(mAdView);
        container.setVisibility(View.VISIBLE);
    }

    public void destroy() {
        if (mAdView != null) {
            if (mAdView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mAdView.getParent()).removeView(mAdView);
            }
            mAdView.destroy();
            mAdView = null;
        }
    }
}
