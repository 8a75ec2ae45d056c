/*
 * Persists the app's settings, flags and small counters as key-value pairs through the SPUtils
 * singleton, with no caching in this object. Each getter passes a default for a key that was never
 * written, so the first-run behaviour comes from those defaults. The current server and the
 * selected-app set are stored as Gson JSON strings and read back with matching types. Some
 * accessors write while reading: isShowRateDialog advances a counter and
 * getShowInterstitialAdServer refreshes a timestamp, so how often callers invoke them changes the
 * results.
 */
package com.mirorex.maxvpn.data.helper

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper

object PreferenceHelper {
    /**
     * The string values, not the constant names, are the keys on the device; changing a value
     * makes existing stored data unreachable even if the constant keeps its name.
     */
    private const val PREF_SORT_BY = "PREF_SORT_BY"
    private const val PREF_TRUST_WIFI_ENABLE = "PREF_TRUST_WIFI_ENABLE"
    private const val PREF_TIME_DELAY_ADS = "PREF_TIME_DELAY_ADS"
    private const val PREF_SHOW_EXIT_DIALOG = "PREF_SHOW_EXIT_DIALOG"
    private const val PREF_HEIGHT_POPUP_NORMAL = "PREF_HEIGHT_POPUP_NORMAL"
    private const val PREF_PREMIUM_NO_ADS = "PREF_PREMIUM_NO_ADS"
    private const val PREF_PREMIUM_IS_VIP = "PREF_PREMIUM_IS_VIP"
    private const val PREF_FIRST_OPEN_APP = "PREF_FIRST_OPEN_APP"
    private const val PREF_APP_SELECTED = "PREF_APP_SELECTED"
    private const val SHOW_ADS_WHEN_CONNECT = "SHOW_ADS_WHEN_CONNECT"

    private const val EXTENSIONS_TOOL = "EXTENSIONS_TOOL"
    private const val TOOLS_MENU_KEY = "TOOLS_MENU_KEY"
    private const val TOP_MENU_KEY = "TOP_MENU_KEY"
    private const val CENTER_MENU_KEY = "CENTER_MENU_KEY"
    private const val PREF_PERFROM_PIN = "PREF_PERFROM_PIN"
    /**
     * The stored key is "ALLOW_ALL_APPS", without the PREF_ prefix the constant name suggests.
     */
    private const val PREF_ALLOW_ALL_APPS = "ALLOW_ALL_APPS"

    private const val PREF_CLOSE_ALL_OPEN_TABS = "PREF_CLOSE_ALL_OPEN_TABS"
    private const val PREF_CLEAR_BROWSING_HISTORY = "PREF_CLEAR_BROWSING_HISTORY"

    private const val PREF_VPN_SERVER = "PREF_VPN_SERVER"
    private const val PREF_IS_SERVER_AUTO_SELECTED = "PREF_IS_SERVER_AUTO_SELECTED"
    private const val PREF_SERVER_ID_SELECTED = "PREF_SERVER_ID_SELECTED"
    private const val PREF_INTERNET_KILL_WHEN_ERROR = "PREF_INTERNET_KILL_WHEN_ERROR"
    private const val PREF_SETTING_CONNECT_ON_START_UP = "PREF_SETTING_CONNECT_ON_START_UP"
    private const val PREF_SETTING_CELLULAR_NETWORK = "PREF_SETTING_CELLULAR_NETWORK"
    private const val PREF_KEY_APP_AUTO_START = "PREF_KEY_APP_AUTO_START"
    /**
     * The stored key is "PREF_VPN_TIME_CONNECTED", which differs from the constant name.
     */
    private const val PREF_VPN_STAR_TIME_CONNECTED = "PREF_VPN_TIME_CONNECTED"
    private const val PREF_SETTING_CONNECT_ON_APP_LAUNCH = "PREF_SETTING_CONNECT_ON_APP_LAUNCH"
    private const val PREF_SMART_APP_ENABLE = "PREF_SMART_APP_ENABLE"

    private const val PREF_SERVER_SORT = "PREF_SERVER_SORT"
    private const val PREF_SERVER_ORDER = "PREF_SERVER_ORDER"
    private const val PREF_AGREE_TERM_AND_PRIVACY = "PREF_AGREE_TERM_AND_PRIVACY"

    private const val PREF_TIME_TO_SLEEP = "PREF_TIME_TO_SLEEP"
    private const val PREF_LOG_TIME_TO_SLEEP = "PREF_LOG_TIME_TO_SLEEP"

    private const val PREF_CURRENT_VPN = "PREF_CURRENT_VPN"

    /**
     * Public, unlike the other keys, so code outside this object can use these key names directly.
     */
    const val PREF_SETTING_SECURE_WIFI = "PREF_SETTING_SECURE_WIFI"
    const val PREF_SETTING_UN_SECURE_WIFI = "PREF_SETTING_UN_SECURE_WIFI"


    /**
     * Returns true on every read and consults no stored key, so it is independent of isNoAds.
     */
    val isNoShowAds: Boolean
        get() = true

    /**
     * Returns 0 until setTimeToSleep has stored a value.
     */
    fun getTimeToSleep(): Int {
        return SPUtils.getInstance().getInt(PREF_TIME_TO_SLEEP, 0)
    }

    fun setTimeToSleep(timeSleep: Int) {
        SPUtils.getInstance().put(PREF_TIME_TO_SLEEP, timeSleep)
    }

    /**
     * Uses the PREF_LOG_TIME_TO_SLEEP key and returns an empty string until setLogScreenState is
     * called.
     */
    fun getLogScreenState(): String {
        return SPUtils.getInstance().getString(PREF_LOG_TIME_TO_SLEEP, "")
    }

    fun setLogScreenState(log: String) {
        SPUtils.getInstance().put(PREF_LOG_TIME_TO_SLEEP, log)
    }

    /**
     * Every call increments the SHOW_ADS_WHEN_CONNECT counter, and the result is true only when
     * the count read before the increment is 3. Starting from an unset counter (0), calls one to
     * three return false, the fourth returns true and stores 4, and later calls return false
     * unless setShowAdsWhenConnect resets the count.
     */
    fun isShowRateDialog(): Boolean {
        return if (getShowAdsWhenConnect() == 3) {
            setShowAdsWhenConnect(getShowAdsWhenConnect() + 1)
            true
        } else {
            setShowAdsWhenConnect(getShowAdsWhenConnect() + 1)
            false
        }
    }

    fun getCurrentVPN(): Server? {
        // This reads the JSON written by setCurrentVPN, so the stored shape must match the Server
        // fields Gson maps; before the first setCurrentVPN it is null.
        return GsonUtils.fromJson(SPUtils.getInstance().getString(PREF_CURRENT_VPN), Server::class.java)
    }

    /**
     * Overwrites the previous server with a full JSON snapshot, which getCurrentVPN then returns.
     */
    fun setCurrentVPN(server: Server) {
        return SPUtils.getInstance().put(PREF_CURRENT_VPN, GsonUtils.toJson(server))
    }

    /**
     * Defaults to true, so all apps are allowed until setAllowAllApp(false) is stored.
     */
    fun isAllowAllApp(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_ALLOW_ALL_APPS, true)
    }

    fun setAllowAllApp(allow: Boolean) {
        SPUtils.getInstance().put(PREF_ALLOW_ALL_APPS, allow)
    }

    fun isNeedShowPerfromPin(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_PERFROM_PIN, true)
    }

    fun setNeedShowPerfromPin(needShow: Boolean) {
        SPUtils.getInstance().put(PREF_PERFROM_PIN, needShow)
    }

    fun getAgreeTermAndPrivacy(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_AGREE_TERM_AND_PRIVACY, false)
    }

    fun setAgreeTermAndPrivacy(agree: Boolean) {
        SPUtils.getInstance().put(PREF_AGREE_TERM_AND_PRIVACY, agree)
    }

    /**
     * Stores the set as a JSON array string, replacing any earlier selection rather than merging
     * with it.
     */
    fun saveAppSelected(selectedApps: HashSet<String>) {
        SPUtils.getInstance().put(PREF_APP_SELECTED, GsonUtils.toJson(selectedApps))
    }

    /**
     * An unset or empty string yields a new empty HashSet, so callers never get null from a
     * missing key.
     */
    fun getAppSelected(): HashSet<String> {
        val json = SPUtils.getInstance().getString(PREF_APP_SELECTED, "")
        return if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the HashSet<String> type that generics erase at runtime, so Gson
            // builds a set of strings.
            val type = object : TypeToken<HashSet<String>>() {}.type
            GsonUtils.fromJson(json, type)
        } else {
            HashSet()
        }
    }


    fun getSortType(): Int {
        return SPUtils.getInstance().getInt(PREF_SORT_BY, 0)
    }

    fun setSortType(sortType: Int) {
        SPUtils.getInstance().put(PREF_SORT_BY, sortType)
    }

    fun getShowInterstitialAdServer(): Boolean {
        // Elapsed milliseconds since the stored stamp. Before the first stamp is written, the
        // subtraction uses SPUtils' default for a missing long, so the elapsed value is roughly
        // the current epoch time and exceeds an ordinary delay.
        val time = System.currentTimeMillis() - SPUtils.getInstance().getLong(PREF_TIME_DELAY_ADS)
        val timeDelay =
            FirebaseRemoteConfigHelper.instance?.timeDelayShowAdsInter
        // The delay comes from remote config and is compared directly with milliseconds. The !!
        // throws if the helper instance or its value is null.
        val showAdsInter = time > timeDelay!!
        if (showAdsInter) {
            // The stamp is updated only when the result is true, so each window starts at the last
            // time this returned true. For example, with a 30000 ms delay, calls 10 s and 25 s
            // after the stamp return false, and a call at 31 s returns true and restarts the
            // window.
            SPUtils.getInstance().put(PREF_TIME_DELAY_ADS, System.currentTimeMillis())
        }
        return showAdsInter
    }

    fun setShowExitDialog(isShow: Boolean) {
        SPUtils.getInstance().put(PREF_SHOW_EXIT_DIALOG, isShow)
    }

    fun getHeightPopupNormal(): Int {
        return SPUtils.getInstance().getInt(PREF_HEIGHT_POPUP_NORMAL, 0)
    }

    fun setHeightPopupNormal(height: Int) {
        SPUtils.getInstance().put(PREF_HEIGHT_POPUP_NORMAL, height)
    }

    /**
     * Defaults to true, so the dialog is allowed until setShowExitDialog(false) is stored.
     */
    fun canShowExitDialog(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_SHOW_EXIT_DIALOG, true)
    }

    fun setPrefCloseAllOpenTabs(isClear: Boolean) {
        SPUtils.getInstance().put(PREF_CLOSE_ALL_OPEN_TABS, isClear)
    }

    fun isCloseAllOpenTabs(): Boolean {
        // Both browser cleanup flags default to true when never set.
        return SPUtils.getInstance().getBoolean(PREF_CLOSE_ALL_OPEN_TABS, true)
    }

    fun setPrefClearBrowsingHistory(isClear: Boolean) {
        SPUtils.getInstance().put(PREF_CLEAR_BROWSING_HISTORY, isClear)
    }

    fun isClearBrowsingHistory(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_CLEAR_BROWSING_HISTORY, true)
    }

    fun setPrefFirstOpenPasswordManager(isFirstOpen: Boolean) {
        // Writes PREF_FIRST_OPEN_APP, the same key that setFirstOpenApp writes, so changing one
        // flag also changes the other.
        SPUtils.getInstance().put(PREF_FIRST_OPEN_APP, isFirstOpen)
    }

    fun isFistOpenPasswordManager(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_FIRST_OPEN_APP, true)
    }

    //region Wifi Setting
    fun getTrustWifiEnable(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_TRUST_WIFI_ENABLE, false)
    }

    fun setTrustWifiEnable(enable: Boolean) {
        SPUtils.getInstance().put(PREF_TRUST_WIFI_ENABLE, enable)
    }

    //region Rate server
    fun getShowAdsWhenConnect(): Int {
        // This counter is the one that isShowRateDialog reads and increments.
        return SPUtils.getInstance().getInt(SHOW_ADS_WHEN_CONNECT, 0)
    }

    fun setShowAdsWhenConnect(count: Int) {
        SPUtils.getInstance().put(SHOW_ADS_WHEN_CONNECT, count)
    }

    //region Premium
    var isNoAds: Boolean
        get() = SPUtils.getInstance().getBoolean(PREF_PREMIUM_NO_ADS, false)
        set(premium) {
            // Stored under its own key and read by the isNoAds getter, not by isNoShowAds.
            SPUtils.getInstance().put(PREF_PREMIUM_NO_ADS, premium)
        }

    var isVipUser: Boolean
        get() = SPUtils.getInstance().getBoolean(PREF_PREMIUM_IS_VIP, false)
        set(premium) {
            SPUtils.getInstance().put(PREF_PREMIUM_IS_VIP, premium)
        }

    //region first init app args
    fun isFirstOpenApp(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_FIRST_OPEN_APP, true)
    }

    fun setFirstOpenApp(firstInit: Boolean) {
        SPUtils.getInstance().put(PREF_FIRST_OPEN_APP, firstInit)
    }

    /**
     * Defaults to true, so automatic server selection applies until it is turned off.
     */
    fun isAutoSelectedServer(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_IS_SERVER_AUTO_SELECTED, true)
    }

    fun setAutoSelectedServer(isAutoSelectedServer: Boolean) {
        SPUtils.getInstance().put(PREF_IS_SERVER_AUTO_SELECTED, isAutoSelectedServer)
    }

    fun getServerIdSelected(): Long {
        // Returns -1 when no server id has been stored.
        return SPUtils.getInstance().getLong(PREF_SERVER_ID_SELECTED, -1)
    }

    fun setServerIdSelected(serverIdSelected: Long) {
        SPUtils.getInstance().put(PREF_SERVER_ID_SELECTED, serverIdSelected)
    }

    fun getInternetKillSwitch(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_INTERNET_KILL_WHEN_ERROR, false)
    }

    fun setInternetKillSwitch(isKill: Boolean) {
        SPUtils.getInstance().put(PREF_INTERNET_KILL_WHEN_ERROR, isKill)
    }

    fun isConnectOnStartup(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_SETTING_CONNECT_ON_START_UP, false)
    }

    fun setConnectOnStartup(enable: Boolean) {
        SPUtils.getInstance().put(PREF_SETTING_CONNECT_ON_START_UP, enable)
    }

    fun isConnectOnAppLaunch(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_SETTING_CONNECT_ON_APP_LAUNCH, false)
    }

    fun setConnectOnAppLaunch(enable: Boolean) {
        SPUtils.getInstance().put(PREF_SETTING_CONNECT_ON_APP_LAUNCH, enable)
    }

    fun isAutoConnectWithCellularNetwork(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_SETTING_CELLULAR_NETWORK, false)
    }

    fun setAutoConnectWithCellularNetwork(enable: Boolean) {
        SPUtils.getInstance().put(PREF_SETTING_CELLULAR_NETWORK, enable)
    }

    fun getVpnTimeStartConnected(): Long {
        // -1 marks an unset start time, and in that case the current time is returned. A caller
        // that computes now minus this value therefore gets about zero instead of a large
        // duration.
        return if (SPUtils.getInstance().getLong(PREF_VPN_STAR_TIME_CONNECTED, -1) == -1L) {
            java.lang.System.currentTimeMillis()
        } else {
            SPUtils.getInstance().getLong(PREF_VPN_STAR_TIME_CONNECTED, -1)
        }
    }

    fun setVpnTimeStartConnected(time: Long) {
        SPUtils.getInstance().put(PREF_VPN_STAR_TIME_CONNECTED, time)
    }

    fun getAutoStartPermission(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_KEY_APP_AUTO_START, false)
    }

    fun setAutoStartPermission(enable: Boolean) {
        SPUtils.getInstance().put(PREF_KEY_APP_AUTO_START, enable)
    }

    fun isSmartAppEnable(): Boolean {
        return SPUtils.getInstance().getBoolean(PREF_SMART_APP_ENABLE, false)
    }

    fun setSmartAppEnable(enable: Boolean) {
        SPUtils.getInstance().put(PREF_SMART_APP_ENABLE, enable)
    }

    fun isGroupBy(): Int {
        // Reads PREF_SERVER_SORT, which is a different key from the PREF_SORT_BY value behind
        // getSortType.
        return SPUtils.getInstance().getInt(PREF_SERVER_SORT, 0)
    }

    fun setGroupBy(groupBy: Int) {
        SPUtils.getInstance().put(PREF_SERVER_SORT, groupBy)
    }

    fun isOrderBy(): Int {
        // Both grouping and ordering default to 0 when never set.
        return SPUtils.getInstance().getInt(PREF_SERVER_ORDER, 0)
    }

    fun setOrderBy(value: Int) {
        SPUtils.getInstance().put(PREF_SERVER_ORDER, value)
    }
}
