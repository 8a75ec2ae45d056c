/*
 * Covers the More Data screen's reward ads. A watched ad raises the day's remaining quota, a
 * reward during a connected session on the limited config offers the unlimited switch, and
 * AdsConfig's count and delay limits hold. Each test opens DemoUIActivity through openMoreData,
 * VpnSession or a direct build, and must assign controller. The @After hook tears that activity
 * down after removing the remote-config override and ending the session. watchAd is the shared
 * probe: it taps the button, lets three seconds of looper time pass and reports the toast count,
 * which keeps counting up across a test.
 */
package com.mirorex.maxvpn

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.mirorex.maxvpn.data.entity.VPNTraffic
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment
import com.mirorex.maxvpn.presentation.demoui.premium.moredata.MoreDataFragment
import com.obralix.ads.AdsConfig
import com.obralix.ads.wrapper.RewardAdWrapper
import de.blinkt.openvpn.core.VpnStatus
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class MoreDataTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    /**
     * This is lateinit, so a test that never assigns it makes reset throw when it reaches
     * controller.pause().
     */
    private lateinit var controller: ActivityController<DemoUIActivity>
    private val activity get() = controller.get()

    private val s = VpnSession()

    @After fun reset() {
        // The override map is shared across tests, so the empty reward list one test sets is
        // removed here.
        StubServer.REMOTE_CONFIG_OVERRIDES.remove("custom_ads_id_list")
        s.end()
        controller.pause().stop().destroy()
        resetSingletons()
    }

    private fun openMoreData(): MoreDataFragment {
        PreferenceHelper.setAgreeTermAndPrivacy(true)
        controller = Robolectric.buildActivity(DemoUIActivity::class.java).setup()
        activity.shown<ConnectFragment>().mDataBinding.llGetMoreData.performClick()
        // The type argument of shown is inferred as MoreDataFragment from the return type.
        return activity.shown()
    }

    /** Taps "watch an ad" and lets the ad run; the number of rewards granted so far. */
    private fun watchAd(moreData: MoreDataFragment): Int {
        moreData.mDataBinding.btnMoreData.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The toast count is not reset between calls, so a second reward reads 2 and a refused one
        // leaves the count unchanged.
        return ShadowToast.shownToastCount()
    }

    @Test
    fun rewardAdGrowsTheRemainingQuotaByTheRemoteConfigAmount() {
        val moreData = openMoreData()
        // a non-VIP tunnel has used 100 MB of the 500 MB default: 400 MB remain
        GlobalScope.launch(Dispatchers.IO) { moreData.mDataCalculatorVpn.calculatorData(100L * 1024 * 1024) }
        // Worked numbers: 500 MB is 524288000 bytes, minus 104857600 used leaves 419430400, which
        // is 400 MB.
        waitUntil { moreData.mDataCalculatorVpn.dataFree.value == 400L * 1024 * 1024 }
        // the four plans of the billing stand-in, with their prices
        waitUntil { moreData.mDataBinding.btn12Monthly.price.text.isNotEmpty() }
        assertEquals(
            listOf("$4.99", "$12.99", "$22.99", "$39.99"),
            with(moreData.mDataBinding) { listOf(btn1Monthly, btn3Monthly, btn6Monthly, btn12Monthly) }
                .map { it.price.text.toString() })

        assertEquals(1, watchAd(moreData))
        // the stand-in's placeholder ad was shown
        assertEquals("Ad", (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as TextView).text)
        assertEquals(activity.getString(R.string.reward_received), ShadowToast.getTextOfLatestToast())
        // 300 MB (remote_traffic_rewards) more: 700 MB remain, as the connect screen shows
        moreData.mDataBinding.btBack.performClick()
        val connect = activity.shown<ConnectFragment>()
        // 400 MB plus the 300 MB reward makes 700 MB, shown with two decimals.
        waitUntil { connect.mDataBinding.tvRemaining.text == "700.00 MB" }
    }

    @Test
    fun rewardWhileConnectedOnTheLimitedConfigOffersTheSwitchToUnlimited() {
        val app = RuntimeEnvironment.getApplication()
        // no free quota left today: the backend hands out the limited config
        io { AppDatabase.getInstance(app).trafficDao().insertTraffic(VPNTraffic().apply { total_free_bytes = 0 }) }
        // a picked server whose endpoint answers (a random default could be the stub's dead one)
        s.storeServers(101)
        // The zero free quota and server 101 are stored before the connect screen starts, so the
        // session begins on the limited config.
        s.startConnectScreen()
        controller = s.controller
        // tap connect, accept the VPN consent; the system starts the engine's service
        s.startTunnel()
        waitUntil { VpnStatus.isConnected() }

        s.connectFragment().mDataBinding.llGetMoreData.performClick()
        assertEquals(1, watchAd(activity.shown()))
        // back from the ad (the SDK shows it in its own activity)
        controller.pause().resume()
        // The pause and resume above replay the return from the ad, and the switch-to-unlimited
        // dialog is expected after it.
        waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.toString() == app.getString(R.string.content_swith_to_unlimit_speed) }
    }

    @Test
    fun rewardAdLimitsOfAdsConfigHold() {
        val moreData = openMoreData()
        // at most 2 rewards a day
        AdsConfig.getInstance().setAdsRewardMaxCanGet(2).setAdsRewardDelayBetweenInMs(0)
        assertEquals(1, watchAd(moreData))
        assertEquals(2, watchAd(moreData))
        val dialogs = ShadowDialog.getShownDialogs().size
        // The third tap is refused: the count stays 2 and no new dialog appears, so once the limit
        // is reached no ad is shown at all.
        assertEquals(2, watchAd(moreData))
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun rewardAdWaitsTheDelayOfAdsConfigBetweenTwoRewards() {
        val moreData = openMoreData()
        // AdsConfig reads the wall clock
        AdsConfig.getInstance().setAdsRewardMaxCanGet(0).setAdsRewardDelayBetweenInMs(2000)
        assertEquals(1, watchAd(moreData))
        // Tapped right after the first reward, this one falls inside the 2000 ms delay and grants
        // nothing.
        assertEquals(1, watchAd(moreData))
        // This is a real sleep, not looper time. idleFor only advances the Robolectric clock,
        // while the delay check reads the wall clock.
        Thread.sleep(2000)
        assertEquals(2, watchAd(moreData))
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun aRewardAdPreloadThatFailsShowsAndGrantsNothingButATapGetsTheInterstitial() {
        StubServer.REMOTE_CONFIG_OVERRIDES["custom_ads_id_list"] = """{"reward":[""]}""" // no reward ad loads
        // The application is created lazily, so the override above is in place before the App
        // starts and fetches its remote config. The wait confirms that fetch is done.
        waitUntil { s.app.keyEncrypt.isNotEmpty() }
        val moreData = openMoreData()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds of looper time after opening show no toast, so the failed preload granted
        // nothing.
        assertEquals(0, ShadowToast.shownToastCount())
        assertEquals(1, watchAd(moreData))
    }

    @Test
    fun rewardAdWhoseLoadFailedIsNotShownByALaterPreload() {
        controller = Robolectric.buildActivity(DemoUIActivity::class.java).setup()
        val ids = mutableListOf(" ") // an id whose load fails
        var shown = 0
        val ads = RewardAdWrapper(ids)
        val callback = object : RewardAdWrapper.RewardAdsCallback {
            override fun onLoadRewardComplete() { shown++ }
            override fun onLoadRewardFail() {}
            override fun onUserEarnedReward() {}
        }
        // "watch an ad" with none loaded, as AdsModule.showRewardAds does; the load fails
        ads.initAdsReward(activity, callback)
        ads.showAds(activity)
        // idle runs the tasks already queued on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle()
        // a later preload loads an ad and keeps it
        ids[0] = "ADMOB_ca-app-pub-0000000000000000/2000000004"
        ads.initAdsReward(activity, callback)
        shadowOf(Looper.getMainLooper()).idle()
        // The counter records onLoadRewardComplete calls. It must stay 0 after the second init, so
        // the earlier showAds request must not fire on the later load.
        assertEquals(0, shown)
    }
}
