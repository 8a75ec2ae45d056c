/*
 * A lazily created singleton that resolves which ad unit ids to use and hands them to the banner,
 * reward and app open wrappers. The ids come from the asset json, can be replaced per format by a
 * custom json, and are then filtered and ordered by the ADMOB-index list. updateAdsId rebuilds
 * mAdsId after each of these setters. Reward events pass through mRewardCounter, which counts each
 * earned reward in AdsConfig before passing it to the latest callback. Banners are cached per slot
 * until destroyStaticAds.
 */
package com.obralix.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.obralix.ads.utils.DebugLog;
import com.obralix.ads.wrapper.AdViewWrapper;
import com.obralix.ads.wrapper.AppOpenAdsManager;
import com.obralix.ads.wrapper.RewardAdWrapper;
import com.obralix.lib.DialogListAppsAcitivity;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AdsModule {

    private static AdsModule instance;

    private Context mContext;
    /**
     * Starts empty so updateAdsId can run before any asset is read.
     */
    private AdsId mResourceAdsId = new AdsId();
    private AdsId mCustomAdsId;
    /**
     * Empty means no selection, so select returns every id of a format.
     */
    private String mAdsIdListConfig = "";
    private AdsId mAdsId = new AdsId();
    // The reward wrapper reads this list on each load, so it is updated in place
    private final List<String> mRewardIds = new ArrayList<>();
    private RewardAdWrapper mRewardAdWrapper;
    private RewardAdWrapper.RewardAdsCallback mRewardAdsCallback;
    private AdViewWrapper mBannerBottom;
    private AdViewWrapper mBannerEmptyScreen;
    private AdViewWrapper mBannerExitDialog;

    public static AdsModule getInstance() {
        if (instance == null) {
            instance = new AdsModule();
        }
        return instance;
    }

    public AdsModule init(Context context) {
        mContext = context.getApplicationContext();
        MobileAds.initialize(mContext);
        return this;
    }

    /**
     * Reads the ad ids from the named asset json; defaultAdsId (or no ids) when it can't be read.
     */
    public AdsModule setResourceAdsId(String assetName, AdsId defaultAdsId) {
        AdsId adsId = null;
        // Any failure is caught and logged, so the default ids apply. That includes a missing
        // asset, bad json, or init not yet run (mContext still null).
        try (InputStreamReader reader = new InputStreamReader(mContext.getAssets().open(assetName), "UTF-8")) {
            adsId = new Gson().fromJson(reader, AdsId.class);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        // Gson also gives null for an empty asset, which falls to the same default.
        if (adsId == null) {
            adsId = defaultAdsId != null ? defaultAdsId : new AdsId();
        }
        mResourceAdsId = adsId;
        updateAdsId();
        return this;
    }

    /**
     * A comma-separated list like "ADMOB-0, ADMOB-1": which ids of each format are used, in that
     * order, by network and index. A format that the list leaves empty keeps all its ids.
     */
    public AdsModule setAdsIdListConfig(String adsIdListConfig) {
        mAdsIdListConfig = adsIdListConfig == null ? "" : adsIdListConfig;
        updateAdsId();
        return this;
    }

    /**
     * A json of the asset's form; each format it lists replaces the asset's ids. Empty keeps them.
     */
    public AdsModule setCustomAdsIdListConfig(String customAdsIdListConfig) {
        // Cleared first, so a call with empty or malformed json drops any earlier custom ids.
        mCustomAdsId = null;
        if (!TextUtils.isEmpty(customAdsIdListConfig)) {
            try {
                mCustomAdsId = new Gson().fromJson(customAdsIdListConfig, AdsId.class);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        updateAdsId();
        return this;
    }

    public AdsId getAdsId() {
        return mAdsId;
    }

    private void updateAdsId() {
        AdsId adsId = new AdsId();
        // For each format, the custom list wins when it is non-empty, otherwise the asset list is
        // used, and then select applies the index list. Example: asset banner [a,b,c], no custom
        // ids and config "ADMOB-2, ADMOB-0" give [c,a].
        adsId.banner = select(pick(mResourceAdsId.banner, mCustomAdsId == null ? null : mCustomAdsId.banner));
        adsId.mediumBanner = select(pick(mResourceAdsId.mediumBanner, mCustomAdsId == null ? null : mCustomAdsId.mediumBanner));
        adsId.interstitial = select(pick(mResourceAdsId.interstitial, mCustomAdsId == null ? null : mCustomAdsId.interstitial));
        adsId.reward = select(pick(mResourceAdsId.reward, mCustomAdsId == null ? null : mCustomAdsId.reward));
        adsId.openApp = select(pick(mResourceAdsId.openApp, mCustomAdsId == null ? null : mCustomAdsId.openApp));
        // mAdsId is swapped as a whole, but wrappers built earlier keep the lists they were given,
        // so cached banners see new ids only after destroyStaticAds.
        mAdsId = adsId;
        mRewardIds.clear();
        mRewardIds.addAll(adsId.reward);
    }

    private static List<String> pick(List<String> resourceIds, List<String> customIds) {
        // An empty custom list counts as absent, so a custom json cannot empty a format.
        if (customIds != null && !customIds.isEmpty()) {
            return customIds;
        }
        return resourceIds == null ? new ArrayList<>() : resourceIds;
    }

    private List<String> select(List<String> ids) {
        List<String> selected = new ArrayList<>();
        // Tokens not of the exact form ADMOB-n are skipped, and so are indexes past the list; a
        // repeated token adds the same id twice. Example: "ADMOB-1, FB-0, ADMOB-9" on two ids
        // keeps only ids[1].
        for (String item : mAdsIdListConfig.split(",")) {
            String[] token = item.trim().split("-");
            if (token.length != 2 || !token[0].equals("ADMOB")) {
                continue;
            }
            try {
                int index = Integer.parseInt(token[1]);
                if (index >= 0 && index < ids.size()) {
                    selected.add(ids.get(index));
                }
            } catch (NumberFormatException e) {
                DebugLog.loge(e);
            }
        }
        // Both branches return a new list, so the caller never shares the source list.
        return selected.isEmpty() ? new ArrayList<>(ids) : selected;
    }

    /**
     * Preloads the reward ad; callback gets its events until the next initAds or showRewardAds.
     */
    public void initAds(Activity activity, RewardAdWrapper.RewardAdsCallback callback) {
        // Replacing the callback here means a show started earlier now reports to this callback.
        mRewardAdsCallback = callback;
        // The wrapper gets mRewardCounter, not the caller's callback, so every reward it reports
        // is counted.
        getRewardAdWrapper().initAdsReward(activity, mRewardCounter);
    }

    /**
     * Shows the reward ad, or loads it and shows it once loaded. Past the day's cap or within the
     * delay after the last reward (AdsConfig) nothing is shown and no callback fires.
     */
    public void showRewardAds(Activity activity, RewardAdWrapper.RewardAdsCallback callback) {
        mRewardAdsCallback = callback;
        // The callback is stored before the limit check, so even when the show is blocked, later
        // events from an earlier load reach this callback.
        if (!AdsConfig.getInstance().canShowAdsReward()) {
            DebugLog.loge("showRewardAds: reward limit reached");
            return;
        }
        RewardAdWrapper rewardAdWrapper = getRewardAdWrapper();
        rewardAdWrapper.initAdsReward(activity, mRewardCounter);
        rewardAdWrapper.showAds(activity);
    }

    public void stopShowRewardAdsThisTime() {
        getRewardAdWrapper().dontShowAdsThisTime();
    }

    private RewardAdWrapper getRewardAdWrapper() {
        // Built on first use around the shared mRewardIds, so later id updates reach it without a
        // rebuild.
        if (mRewardAdWrapper == null) {
            mRewardAdWrapper = new RewardAdWrapper(mRewardIds);
        }
        return mRewardAdWrapper;
    }

    // Counts each earned reward for AdsConfig's limits and hands every event on
    private final RewardAdWrapper.RewardAdsCallback mRewardCounter = new RewardAdWrapper.RewardAdsCallback() {
        @Override
        public void onLoadRewardComplete() {
            if (mRewardAdsCallback != null) mRewardAdsCallback.onLoadRewardComplete();
        }

        @Override
        public void onLoadRewardFail() {
            if (mRewardAdsCallback != null) mRewardAdsCallback.onLoadRewardFail();
        }

        @Override
        public void onUserEarnedReward() {
            // The count is recorded before the caller hears of the reward, so canShowAdsReward
            // already reflects it inside that callback.
            AdsConfig.getInstance().addAdsRewardInDay();
            if (mRewardAdsCallback != null) mRewardAdsCallback.onUserEarnedReward();
        }

        @Override
        public void onAdClose() {
            if (mRewardAdsCallback != null) mRewardAdsCallback.onAdClose();
        }
    };

    public void showBannerBottom(ViewGroup container) {
        if (container == null) {
            return;
        }
        // Built once from the banner ids of that moment and reused for every container; showIn
        // moves the one AdView between containers.
        if (mBannerBottom == null) {
            mBannerBottom = new AdViewWrapper(container.getContext(), mAdsId.banner);
        }
        mBannerBottom.showIn(container);
    }

    public void showBannerEmptyScreen(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (mBannerEmptyScreen == null) {
            mBannerEmptyScreen = new AdViewWrapper(container.getContext(), mAdsId.mediumBanner);
            // The medium rectangle loads here, before showIn, whose standard-banner load is then
            // skipped because an ad is already held.
            mBannerEmptyScreen.initMediumBanner();
        }
        mBannerEmptyScreen.showIn(container);
    }

    /**
     * Shows the view; a tap tells the listener and opens the promoted apps list.
     */
    public void showPromotionAdsView(View viewPromotionAds, View.OnClickListener listener) {
        if (viewPromotionAds == null) {
            return;
        }
        viewPromotionAds.setVisibility(View.VISIBLE);
        // The listener runs before the list opens; when the view's context is not an Activity,
        // only the listener runs.
        viewPromotionAds.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            if (v.getContext() instanceof Activity) showPromotionAds((Activity) v.getContext());
        });
    }

    public void showPromotionAds(Activity activity) {
        activity.startActivity(new Intent(activity, DialogListAppsAcitivity.class));
    }

    /**
     * Null in the full version or when there is no app open id.
     */
    public AppOpenAdsManager getOPAManager(Activity activity, AppOpenAdsManager.AppOpenAdListener listener) {
        // Each call returns a new manager, which the caller then holds.
        if (AdsConfig.getInstance().isFullVersion() || mAdsId.openApp.isEmpty()) {
            return null;
        }
        return new AppOpenAdsManager(activity, mAdsId.openApp, listener);
    }

    public AdViewWrapper getBannerExitDialog() {
        if (mBannerExitDialog == null) {
            // Nothing loads here; a later showIn loads the banner at the standard size unless
            // initMediumBanner ran first.
            mBannerExitDialog = new AdViewWrapper(mContext, mAdsId.mediumBanner);
        }
        return mBannerExitDialog;
    }

    public void destroyStaticAds() {
        if (mBannerBottom != null) mBannerBottom.destroy();
        if (mBannerEmptyScreen != null) mBannerEmptyScreen.destroy();
        if (mBannerExitDialog != null) mBannerExitDialog.destroy();
        // The fields are cleared so the next show builds new wrappers from the ids current then.
        mBannerBottom = null;
        mBannerEmptyScreen = null;
        mBannerExitDialog = null;
    }
}
