/*
 * Sets up the remote-config, ad and logging libraries at startup and tracks whether an activity of
 * the app is in the foreground. It also offers AES helpers that AppService uses to decrypt server
 * configs. onCreate stores the instance in the companion field app, so other code reaches it
 * through App.app. Values fetched through FirebaseRemoteConfigHelper feed the ad settings. decrypt
 * and encrypt read keyEncrypt, ivEncrypt and transformation at call time, so these public fields
 * need their values before either helper is called.
 */
package com.mirorex.maxvpn.presentation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.EncryptUtils
import com.mirorex.maxvpn.BuildConfig
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.utils.Versions
import com.mirorex.maxvpn.utils.currentVersion
import com.mirorex.maxvpn.utils.alarm.NotificationScheduler
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.obralix.ads.AdsConfig
import com.obralix.ads.AdsModule
import com.obralix.ads.utils.DebugLog
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App(), Application.ActivityLifecycleCallbacks {
    /**
     * True while an activity of the app is resumed, false otherwise
     */
    var isActivityShow = false

    var isActivityShowToastOutData = false
    var transformation = ""
    var keyEncrypt = ""
    var ivEncrypt = ""

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything started below that reads App.app finds the instance.
        app = this
        DebugLog.DEBUG = false
        //register activity lifecycle callbacks
        registerActivityLifecycleCallbacks(this)

        // All ad setup is inside this block, so if the helper instance is null, neither AdsConfig
        // nor AdsModule is initialised; the logger adapter below is still added.
        FirebaseRemoteConfigHelper.instance?.let { instance ->
            instance.initializeApp(this)
            instance.fetchRemoteData(this)

            // Ad timing and reward limits come from the remote-config helper, and setFullVersion
            // receives the stored no-ads preference.
            AdsConfig.getInstance().init(this)
                .setFullVersion(PreferenceHelper.isNoShowAds)
                .setTestMode(BuildConfig.TEST_AD)
                .setFreqInterOPAInMs(instance.freqInterOPAInMs)
                .setSplashDelayInMs(instance.splashDelayInMs)
                .setAdsRewardMaxCanGet(instance.adsRewardTimeCanGet)
                .setAdsRewardDelayBetweenInMs(instance.adsRewardTimeBetween)
                .setInterOPAProgressDelayInMs(instance.interOPAProgressDelayInMs)
                .addTestDevices(
                    "0ca1bc4f-365d-4303-9312-1324d43e329c",
                    "B83CF8F6AC519C74BD13A99E031207DF",
                    "321857A589FEC5A0E94A459A5A84E560",
                    "B91277E7C65EB6333A9FF9C09BC08FA7",
                    "27a7a0b2-5f84-4d73-b252-80f13dd5bb7d"
                )

            // The ad unit file depends on the build version; see provideAdmobJsonPath.
            AdsModule.getInstance().init(this)
                .setResourceAdsId(provideAdmobJsonPath(), null)
                .setAdsIdListConfig(instance.adsIdList)
                .setCustomAdsIdListConfig(instance.customAdsIdList)
        }

        Logger.addLogAdapter(AndroidLogAdapter())
    }

    private fun provideAdmobJsonPath(): String {
        // Maps the current version to a bundled JSON file name. Any other version gets an empty
        // name.
        return when (currentVersion()) {
            Versions.SUPER_VPN -> "admob_ids.json"
            Versions.MAXVPN -> "admob_maxvpn_ids.json"
            else -> ""
        }
    }

    fun decrypt(data: String): ByteArray? {
        // Removes each literal backslash-n pair (two characters, not a newline) from the input,
        // then decrypts the Base64 text with the stored key, IV and transformation.
        return EncryptUtils.decryptBase64AES(
            data.replace("\\n", "").toByteArray(),
            keyEncrypt.toByteArray(),
            transformation, ivEncrypt.toByteArray()
        )
    }

    fun encrypt(data: String): ByteArray? {
        // Cleans the input the same way as decrypt, then encrypts it and returns the
        // Base64-encoded bytes.
        return EncryptUtils.encryptAES2Base64(
            data.replace("\\n", "").toByteArray(),
            keyEncrypt.toByteArray(),
            transformation, ivEncrypt.toByteArray()
        )
    }

    override fun onActivityResumed(activity: Activity) {
        isActivityShow = true
    }

    /**
     * Android pauses an activity after resuming it, so isActivityShow is true only between the two
     * calls. AppService reads it to choose between a broadcast and a notification.
     */
    override fun onActivityPaused(activity: Activity) {
        isActivityShow = false
        com.mirorex.maxvpn.utils.log.Logger.d("onActivityPaused: " + activity.javaClass.canonicalName)
        // An activity that implements NotificationScheduler decides for itself whether its
        // scheduled notification must be set again.
        if (activity is NotificationScheduler) {
            if(activity.needToResetScheduler()){
                activity.setScheduler()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * lateinit, so reading it before onCreate has run throws.
         */
        lateinit var app: App
    }
}
