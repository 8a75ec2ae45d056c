/*
 * Wraps Firebase Remote Config for the app and supplies the values it reads. initializeApp sets up
 * Firebase and the shared mFirebaseRemoteConfig field with a fetch interval and XML defaults.
 * fetchRemoteData then fetches and activates values, pushes ad settings into AdsConfig and
 * AdsModule, copies encryption values onto App.app, and stores the local-notification JSON in
 * shared preferences. Every getter reads mFirebaseRemoteConfig and falls back to a hard-coded
 * default while it is null, so results depend on whether initialization has run. Ad ID lists are
 * also cached in SPUtils so they can still be read before Remote Config exists.
 */
package com.mirorex.maxvpn.presentation

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.mirorex.maxvpn.BuildConfig
import com.mirorex.maxvpn.R
import com.obralix.ads.AdsConfig
import com.obralix.ads.AdsModule
import com.obralix.ads.utils.DebugLog
import javax.inject.Singleton

@Singleton
class FirebaseRemoteConfigHelper {
    private var mContext: Context? = null
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Prevents overlapping fetches: it is set just before fetchAndActivate and cleared first thing
     * in the completion listener, on success and on failure alike.
     */
    private var isFetching = false
    /**
     * Returns true once every setup step has run and false if any step throws, after logging the
     * exception. The settings and defaults calls return tasks that are not awaited, so this can
     * return before they take effect.
     */
    fun initializeApp(context: Context): Boolean {
        return try {
            mContext = context.applicationContext
            FirebaseApp.initializeApp(context)
            // With TEST_AD the minimum fetch interval is 0, so every fetch goes to the server;
            // otherwise fetched values are reused for 3600 seconds.
            val cacheExpiration = if (BuildConfig.TEST_AD) 0 else 3600 //1 hour in seconds.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration.toLong())
                .build()
            mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)
            true
        } catch (e: Exception) {
            DebugLog.loge(e)
            false
        }
    }

    fun fetchRemoteData(context: Context) {
        // Initializes lazily on first use; if initializeApp fails, no fetch is attempted and the
        // field stays null.
        if (mFirebaseRemoteConfig == null && !initializeApp(context)) {
            return
        }
        // A call made while a fetch is still pending is dropped rather than queued.
        if (isFetching) return
        isFetching = true
        mFirebaseRemoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener { task: Task<Boolean?> ->
                isFetching = false
                // setAdsConfigs runs before the other values are copied, so the ad libraries and
                // the SPUtils cache get the newly activated values first.
                if (task.isSuccessful) {
                    DebugLog.loge("Fetch Successful")
                    setAdsConfigs()
                    App.app.ivEncrypt = mFirebaseRemoteConfig!!.getString(IVEncrypt)
                    App.app.keyEncrypt = mFirebaseRemoteConfig!!.getString(KeyEncrypt)
                    App.app.transformation = mFirebaseRemoteConfig!!.getString(TRANSFORMATION)
                    // The notification JSON goes into the "LocalNotificationRemindPref"
                    // preferences file, separate from the SPUtils store used for the ad ID lists.
                    val prefLocalNoti = App.app.getSharedPreferences("LocalNotificationRemindPref", Context.MODE_PRIVATE)
                    val localnoti = mFirebaseRemoteConfig!!.getString(KEY_DEFAULT_LOCAL_NOTIFICATION)
                    prefLocalNoti.edit().putString(KEY_DEFAULT_LOCAL_NOTIFICATION, localnoti).apply()
                } else {
                    DebugLog.loge("Fetch Failed")
                }
            }
    }

    /**
     * Runs only from the success path, when mFirebaseRemoteConfig is non-null, so each getter here
     * returns the remote value. Writing both ID lists to SPUtils lets adsIdList and
     * customAdsIdList fall back to them when Remote Config is unavailable.
     */
    private fun setAdsConfigs() {
        // Save params to local SharePreferences, in case firebase fetch fail
        SPUtils.getInstance().put(REMOTE_ADS_ID_LIST, adsIdList)
        SPUtils.getInstance().put(REMOTE_CUSTOM_ADS_ID_LIST, customAdsIdList)
        AdsConfig.getInstance()
            .setFreqInterOPAInMs(freqInterOPAInMs)
            .setSplashDelayInMs(splashDelayInMs)
            .setInterOPAProgressDelayInMs(interOPAProgressDelayInMs)

        // Set ads config for AdsModule ...
        AdsModule.getInstance()
            .setAdsIdListConfig(adsIdList)
            .setCustomAdsIdListConfig(customAdsIdList)
        DebugLog.logd("""
            setAdsConfigs:
            AdsIdList: $adsIdList
            CustomAdsIdList: $customAdsIdList
            FreqInterOPAInMs: $freqInterOPAInMs
            SplashDelayInMs: $splashDelayInMs
            InterOPAProgressDelayInMs: $interOPAProgressDelayInMs
            """.trimIndent()
        )
    }


    /**
     * Falls back to 0 while Remote Config is not initialized.
     */
    val maxQualityCanShowAds: Long
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getLong(REMOTE_MAX_QUALITY_SHOW_ADS) else 0

    val listAppDisableVpn: String
        get() = if(mFirebaseRemoteConfig != null) {
            mFirebaseRemoteConfig!!.getString(REMOTE_APP_DISABLE_VPN)
        }else {
            ""
        }

    fun getBackupBaseUrl(): String? {
        return if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getString(REMOTE_BASE_URL_BACKUP) else ""
    }


    fun getFirebaseBaseUrl(): String? {
        return if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getString(REMOTE_BASE_URL_FIREBASE) else ""
    }


    /**
     * Reads a boolean flag and returns false while Remote Config is not initialized.
     */
    fun getNeedCheckInstallFromGoogle(): Boolean {
        return if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getBoolean(
            REMOTE_CHECK_INSTALL_FROM_GOOGLE_PLAY
        ) else false
    }

    val idVpnSuggest: String
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getString(
            REMOTE_ID_VPN_SUGGEST
        ) else ""
    /**
     * Falls back to 65 while Remote Config is not initialized.
     */
    val newVersion: Long
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getLong(REMOTE_NEW_VERSION) else 65
    val forceUpdate: Boolean
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getBoolean(
            REMOTE_FORCE_UPDATE
        ) else false
    /**
     * Falls back to "10 mbps" while Remote Config is not initialized.
     */
    val limitData: String?
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getString(
            REMOTE_DATA_LIMIT_FREE
        ) else "10 mbps"
    /**
     * Reads the same pro_app_url key as proAppUrl, and is true only when that value is non-empty.
     */
    val proVersionEnable: Boolean
        //return true if pro is available
        get() = if (mFirebaseRemoteConfig != null) {
            !TextUtils.isEmpty(
                mFirebaseRemoteConfig!!.getString(
                    REMOTE_PRO_APP_URL
                )
            )
        } else false
    val proAppUrl: String?
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getString(
            REMOTE_PRO_APP_URL
        ) else ""
    /**
     * Reads the remote value when available; otherwise it uses the SPUtils copy saved by
     * setAdsConfigs, or DEFAULT_ADS_ID_LIST if nothing was saved yet.
     */
    val adsIdList: String
        get() {
            var adsIdList: String = DEFAULT_ADS_ID_LIST
            if (mFirebaseRemoteConfig != null) {
                adsIdList = mFirebaseRemoteConfig!!.getString(REMOTE_ADS_ID_LIST)
            } else {
                // If mFirebaseRemoteConfig null, get local data in SharedPreferences
                adsIdList = SPUtils.getInstance().getString(REMOTE_ADS_ID_LIST, DEFAULT_ADS_ID_LIST)
            }
            return adsIdList
        }
    /**
     * Like adsIdList, but with no built-in list: an empty or missing cached value yields "".
     */
    val customAdsIdList: String
        get() {
            var adsIdList = ""
            if (mFirebaseRemoteConfig != null) {
                adsIdList = mFirebaseRemoteConfig!!.getString(REMOTE_CUSTOM_ADS_ID_LIST)
            } else {
                // If mFirebaseRemoteConfig null, get local data in SharedPreferences
                val cacheIds = SPUtils.getInstance().getString(REMOTE_CUSTOM_ADS_ID_LIST, "")
                if (!TextUtils.isEmpty(cacheIds)) adsIdList = cacheIds
            }
            return adsIdList
        }
    /**
     * The remote value is in minutes and is converted to milliseconds, e.g. 15 → 15 * 60 * 1000 =
     * 900000 ms, which equals the default used before initialization.
     */
    val freqInterOPAInMs: Long
        get() = if (mFirebaseRemoteConfig != null) (mFirebaseRemoteConfig!!.getLong(
            REMOTE_FREQ_CAP_INTER_OPA_IN_MINUTE
        ) * 60 * 1000) else DEFAULT_FREQ_CAP_INTER_OPA_IN_MS
    val splashDelayInMs: Long
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getLong(
            REMOTE_SPLASH_DELAY_IN_MS
        ) else DEFAULT_SPLASH_DELAY_IN_MS
    val interOPAProgressDelayInMs: Long
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getLong(
            REMOTE_INTER_OPA_PROGRESS_DELAY_IN_MS
        ) else DEFAULT_INTER_OPA_PROGRESS_DELAY_IN_MS
    /**
     * Falls back to REWARD_MAX_DEFAULT (5) while Remote Config is not initialized.
     */
    val adsRewardTimeCanGet: Long
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getLong(
            REMOTE_REWARD_MAX
        ) else REWARD_MAX_DEFAULT
    /**
     * Converts remote minutes to milliseconds, e.g. 2 → 120000 ms; the fallback is already in ms
     * (5000).
     */
    val adsRewardTimeBetween: Long
        get() = if (mFirebaseRemoteConfig != null) (mFirebaseRemoteConfig!!.getLong(
            REMOTE_REWARD_BETWEEN
        ) * 60 * 1000) else REMOTE_REWARD_BETWEEN_DEFAULT
    val orderIdFreeUser: String?
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getString(
            REMOTE_ORDER
        ) else ""

    /**
     * A remote value of 0 is treated as unset and replaced by DEFAULT_MINIMUM_SERVER_OPEN_GATE
     * (10), the same value used before initialization.
     */
    val numberServerVpnGateInCountry: Long
        get() {
            if (mFirebaseRemoteConfig!=null) {
                if (mFirebaseRemoteConfig!!.getLong(
                        MINIMUM_SERVER_OPEN_GATE
                    ) == 0L) return DEFAULT_MINIMUM_SERVER_OPEN_GATE else return mFirebaseRemoteConfig!!.getLong(
                    MINIMUM_SERVER_OPEN_GATE
                )
            } else return DEFAULT_MINIMUM_SERVER_OPEN_GATE
        }
    /**
     * Converts remote minutes to milliseconds, e.g. 3 → 180000 ms. A product of 0 falls back to
     * 5000 ms, as does a null Remote Config.
     */
    val timeDelayShowAdsInter: Long
        get() {
            if (mFirebaseRemoteConfig!=null) {
                if (mFirebaseRemoteConfig!!.getLong(
                        TIME_DELAY_SHOW_ADS_CONFIG
                    )*60*1000 == 0L) return DEFAULT_TIME_DELAY_SHOW_ADS_CONFIG else return mFirebaseRemoteConfig!!.getLong(
                    TIME_DELAY_SHOW_ADS_CONFIG
                )*60*1000
            } else return DEFAULT_TIME_DELAY_SHOW_ADS_CONFIG
        }
    /**
     * Returns -1 while Remote Config is not initialized, unlike getTrafficRewardsDefault, which
     * returns 0.
     */
    val getTrafficRewards: Long
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getLong(
            REMOTE_TRAFFIC_REWARDS
        ) else -1

    val getTrafficRewardsDefault: Long
        get() = if (mFirebaseRemoteConfig != null) mFirebaseRemoteConfig!!.getLong(
            REMOTE_TRAFFIC_REWARDS_DEFAULT
        ) else 0

    companion object {
        /**
         * Remote Config parameter keys. REMOTE_ADS_ID_LIST and REMOTE_CUSTOM_ADS_ID_LIST also
         * serve as the SPUtils cache keys.
         */
        private val REMOTE_ADS_ID_LIST = "ads_id_list"
        private val REMOTE_CUSTOM_ADS_ID_LIST = "custom_ads_id_list"
        private val REMOTE_FREQ_CAP_INTER_OPA_IN_MINUTE = "freq_cap_inter_opa_in_minute"
        private val REMOTE_SPLASH_DELAY_IN_MS = "splash_delay_in_ms"
        private val REMOTE_INTER_OPA_PROGRESS_DELAY_IN_MS = "inter_opa_progress_delay_in_ms"
        private val REMOTE_BASE_URL_BACKUP = "remote_base_url_backup"
        private val MINIMUM_SERVER_OPEN_GATE = "minimum_server_vpn_open_gate"
        private val REMOTE_CHECK_INSTALL_FROM_GOOGLE_PLAY = "remote_check_install_from_google_play"
        private val REMOTE_BASE_URL_FIREBASE = "remote_base_url_firebase"
        private val REMOTE_PRO_APP_URL = "pro_app_url"
        private val REMOTE_APP_DISABLE_VPN = "remote_app_disable_vpn"
        private val REMOTE_DATA_LIMIT_FREE = "remote_data_limit_free"
        private val REMOTE_FORCE_UPDATE = "remote_focus_update"
        private val REMOTE_NEW_VERSION = "remote_new_version"
        private val REMOTE_ID_VPN_SUGGEST = "suggest_vpn_top"
        private val REMOTE_REWARD_MAX = "ads_reward_setting_max_time"
        private val REMOTE_ORDER = "remote_order_id"
        private val REMOTE_TRAFFIC_REWARDS = "remote_traffic_rewards"
        private val REMOTE_TRAFFIC_REWARDS_DEFAULT = "remote_traffic_rewards_default"
        //minutes
        private val REMOTE_REWARD_BETWEEN = "ads_reward_setting_between_time"
        private val TIME_DELAY_SHOW_ADS_CONFIG = "time_delay_show_ads_inter_in_home"
        private val REMOTE_MAX_QUALITY_SHOW_ADS = "remote_max_quality_show_ads"
        /**
         * Used both as the Remote Config parameter key and as the preference key the fetched JSON
         * is stored under.
         */
        const val KEY_DEFAULT_LOCAL_NOTIFICATION = "local_notification_remind"
        /**
         * A JSON array of three reminders, each with resource-style title and message names, a day
         * offset, an hour and minute of day, and a target screen.
         */
        const val DEFAULT_LOCAL_NOTIFICATION_REMIND = "[\n" +
                "  {\n" +
                "    \"title\": \"noti_churn_user_title_1\",\n" +
                "    \"message\": \"noti_churn_user_msg_1\",\n" +
                "    \"trigger_offset_days\": 3,\n" +
                "    \"trigger_hour\": 10,\n" +
                "    \"trigger_minute\": 0,\n" +
                "    \"target_screen\": \"product_list\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"title\": \"noti_churn_user_title_2\",\n" +
                "    \"message\": \"noti_churn_user_msg_2\",\n" +
                "    \"trigger_offset_days\": 3,\n" +
                "    \"trigger_hour\": 10,\n" +
                "    \"trigger_minute\": 0,\n" +
                "    \"target_screen\": \"dashboard\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"title\": \"noti_churn_user_title_3\",\n" +
                "    \"message\": \"noti_churn_user_msg_3\",\n" +
                "    \"trigger_offset_days\": 3,\n" +
                "    \"trigger_hour\": 10,\n" +
                "    \"trigger_minute\": 0,\n" +
                "    \"target_screen\": \"FAQ\"\n" +
                "  }\n" +
                "]"
        private val DEFAULT_ADS_ID_LIST = "ADMOB-0, ADMOB-1, ADMOB-2"
        /**
         * 1000 * 60 * 15 = 900000 ms.
         */
        private val DEFAULT_FREQ_CAP_INTER_OPA_IN_MS = (1000 * 60 * 15 //15 Minutes
                // in ms
                ).toLong()
        private val DEFAULT_SPLASH_DELAY_IN_MS = (1000 * 3 //3 seconds
                // in ms
                ).toLong()
        private val DEFAULT_INTER_OPA_PROGRESS_DELAY_IN_MS = (1000 * 2 //2 seconds
                // in ms
                ).toLong()
        private val DEFAULT_MINIMUM_SERVER_OPEN_GATE: Long = 10
        /**
         * 1000 * 5 = 5000 ms, returned by timeDelayShowAdsInter when the remote value is absent or
         * zero.
         */
        private val DEFAULT_TIME_DELAY_SHOW_ADS_CONFIG = (1000 * 5 //5 Second
                // in ms
                ).toLong()
        private val REWARD_MAX_DEFAULT: Long = 5
        private val REMOTE_REWARD_BETWEEN_DEFAULT = (1000 * 5 //5 seconds
                // in ms
                ).toLong()
        private var firebaseRemoteConfigHelper: FirebaseRemoteConfigHelper? = null
        /**
         * Creates the helper on first access and returns that same object on every later access,
         * so all callers share one mFirebaseRemoteConfig and isFetching.
         */
        val instance: FirebaseRemoteConfigHelper?
            get() {
                if (firebaseRemoteConfigHelper == null) {
                    firebaseRemoteConfigHelper = FirebaseRemoteConfigHelper()
                }
                return firebaseRemoteConfigHelper
            }
        /**
         * Keys whose fetched values are copied onto App.app after each successful fetch.
         */
        private val KeyEncrypt = "keyEncrypt"
        private val IVEncrypt = "ivEncrypt"
        private val TRANSFORMATION = "TRANSFORMATION"
    }
}
