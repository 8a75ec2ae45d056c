/*
 * Holds ad settings in a lazily created singleton and enforces a daily cap and a minimum gap for
 * reward ads. The setters return this so they chain after init, which binds SharedPreferences from
 * the application context. Until init runs, the reward checks allow everything and recording does
 * nothing. Reward state lives in three keys: the day as yyyyMMdd, that day's count and the time of
 * the last earned reward. canShowAdsReward reads them, addAdsRewardInDay bumps them and
 * clearAdsRewardInDay resets the count after the day changes.
 */
package com.obralix.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdsConfig {

    private static final String PREF_NAME = "obralix_ads_config";
    private static final String PREF_REWARD_DAY = "reward_day";
    private static final String PREF_REWARD_COUNT = "reward_count";
    private static final String PREF_REWARD_LAST_TIME = "reward_last_time";

    private static AdsConfig instance;

    private SharedPreferences mPreferences;
    private boolean isFullVersion;
    private boolean isTestMode;
    private long splashDelayInMs;
    private long interOPAProgressDelayInMs;
    private long adsRewardMaxCanGet;
    private long adsRewardDelayBetweenInMs;

    public static AdsConfig getInstance() {
        if (instance == null) {
            instance = new AdsConfig();
        }
        return instance;
    }

    public AdsConfig init(Context context) {
        // The application context keeps the preferences from holding an activity; calling init
        // again rebinds the same file.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return this;
    }

    /**
     * In the full version no banner or promotion ads are shown.
     */
    public AdsConfig setFullVersion(boolean fullVersion) {
        isFullVersion = fullVersion;
        return this;
    }

    public AdsConfig setTestMode(boolean testMode) {
        isTestMode = testMode;
        return this;
    }

    /** Nothing here limits how often the app open ad shows, so the value is not kept. */
    public AdsConfig setFreqInterOPAInMs(long freqInterOPAInMs) {
        return this;
    }

    public AdsConfig setSplashDelayInMs(long splashDelayInMs) {
        this.splashDelayInMs = splashDelayInMs;
        return this;
    }

    public AdsConfig setInterOPAProgressDelayInMs(long interOPAProgressDelayInMs) {
        this.interOPAProgressDelayInMs = interOPAProgressDelayInMs;
        return this;
    }

    /**
     * Reward ads a day; 0 or less sets no cap.
     */
    public AdsConfig setAdsRewardMaxCanGet(long adsRewardMaxCanGet) {
        this.adsRewardMaxCanGet = adsRewardMaxCanGet;
        return this;
    }

    public AdsConfig setAdsRewardDelayBetweenInMs(long adsRewardDelayBetweenInMs) {
        this.adsRewardDelayBetweenInMs = adsRewardDelayBetweenInMs;
        return this;
    }

    /** The stand-in ads are never real ones, so no test device is kept. */
    public AdsConfig addTestDevices(String... deviceIds) {
        return this;
    }

    public boolean isFullVersion() {
        return isFullVersion;
    }

    public boolean isTestMode() {
        return isTestMode;
    }

    public long getSplashDelayInMs() {
        return splashDelayInMs;
    }

    public long getInterOPAProgressDelayInMs() {
        return interOPAProgressDelayInMs;
    }

    /**
     * False once the day's reward ads reach the cap, or while the delay since the last one runs.
     * Before init nothing is stored, so nothing is limited.
     */
    public boolean canShowAdsReward() {
        if (mPreferences == null) {
            return true;
        }
        // The cap is checked first. Example: with a max of 3 and today's count at 3, the result is
        // false whatever the time. A count stored for an earlier day reads as 0.
        if (adsRewardMaxCanGet > 0 && getAdsRewardInDay() >= adsRewardMaxCanGet) {
            return false;
        }
        // With no reward yet, the last time is 0, so any delay passes. Example: a delay of 60000
        // with the last reward 30 s ago gives false.
        long lastTime = mPreferences.getLong(PREF_REWARD_LAST_TIME, 0L);
        return System.currentTimeMillis() - lastTime >= adsRewardDelayBetweenInMs;
    }

    /**
     * Counts one reward ad for today and stamps its time. A new day starts again from 0.
     */
    public void addAdsRewardInDay() {
        if (mPreferences == null) {
            return;
        }
        mPreferences.edit()
                .putString(PREF_REWARD_DAY, today())
                .putLong(PREF_REWARD_COUNT, getAdsRewardInDay() + 1)
                .putLong(PREF_REWARD_LAST_TIME, System.currentTimeMillis())
                .apply();
    }

    /**
     * Starts the count again from 0 once a new day has begun; within the same day the count stays.
     */
    public void clearAdsRewardInDay() {
        if (mPreferences == null || today().equals(mPreferences.getString(PREF_REWARD_DAY, ""))) {
            return;
        }
        mPreferences.edit()
                .putString(PREF_REWARD_DAY, today())
                .putLong(PREF_REWARD_COUNT, 0L)
                .apply();
    }

    private long getAdsRewardInDay() {
        // A count from an earlier day, or from no stored day, reads as 0. Callers must check
        // mPreferences first, since this dereferences it.
        if (!today().equals(mPreferences.getString(PREF_REWARD_DAY, ""))) {
            return 0L;
        }
        return mPreferences.getLong(PREF_REWARD_COUNT, 0L);
    }

    private static String today() {
        // The date is local, with fixed US digits, so the day rolls over at local midnight. A
        // change of clock or time zone can start a new day early or late.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
