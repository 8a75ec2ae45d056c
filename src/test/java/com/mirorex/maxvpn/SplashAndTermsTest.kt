/*
 * Robolectric tests of how DemoUIActivity starts and of how AppOpenAdsManager runs its ad rounds.
 * The splash test stores consent, fakes three launcher apps and two saved rows, and waits for the
 * splash to hand over to the connect screen. It then checks the app table and the connect screen's
 * server list. The terms test stores no consent and expects the terms screen, which back cannot
 * leave and agree leaves for connect. The ad tests build a manager on a bare activity and count
 * its completions and opened ads in the completed and opened fields.
 */
package com.mirorex.maxvpn

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.mirorex.maxvpn.data.entity.AppInfor
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment
import com.mirorex.maxvpn.presentation.demoui.termandcodition.TermAndConditionFragment
import com.obralix.ads.AdsConfig
import com.obralix.ads.wrapper.AppOpenAdsManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAndTermsTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    /**
     * Each test gets a new Application, so singletons holding this test's application, database or
     * AdsConfig are cleared before the next test builds its own.
     */
    @After fun reset() = resetSingletons()

    @Test
    fun splashScansLauncherAppsLoadsServersThenShowsConnect() {
        val app = RuntimeEnvironment.getApplication() as App
        // Consent is stored before the activity is built, so the splash goes on to connect rather
        // than to the terms screen the second test expects.
        PreferenceHelper.setAgreeTermAndPrivacy(true)
        // The mixed-case package "com.example.Mail" is expected back as "com.example.mail",
        // because the assertions below key on the lower-cased name.
        listOf("com.example.Mail" to "Mail", "com.example.notes" to "Notes", "com.utorrent.client" to "uTorrent")
            .forEach { (pkg, label) -> installLauncherApp(pkg, label) }
        // The database singleton bound to this test's application, which resetSingletons clears
        // afterwards.
        val db = AppDatabase.getInstance(app)
        // a row already stored keeps its saved selection, unless its package is black-listed
        io { db.appDao().insertApp(AppInfor("com.example.notes", "Notes", is_selected = false)) }
        io { db.appDao().insertApp(AppInfor("com.utorrent.client", "uTorrent")) }

        // setup() creates, starts and resumes the activity, so the splash can be checked as the
        // start destination before the main looper is run any further.
        val activity = Robolectric.buildActivity(DemoUIActivity::class.java).setup().get()
        assertEquals(R.id.splashFragment, currentDestination(activity))
        // The splash waits on the stub backend, so this allows 30 s; waitUntil moves the looper
        // clock meanwhile, so the splash's own delays also pass.
        waitUntil(30000) { currentDestination(activity) == R.id.connectFragment }

        // Room refuses main-thread queries, hence io; rows keyed by package name would collapse if
        // a package were stored twice, the last row winning.
        val apps = io { db.appDao().getAllApps()!! }.associateBy { it.package_name }
        // Mail had no saved row, so it is expected to come out selected.
        assertTrue(apps.getValue("com.example.mail").is_selected)
        assertFalse(apps.getValue("com.example.notes").is_selected)
        // the torrent client is black-listed and the app itself is never listed
        assertEquals(setOf("com.example.mail", "com.example.notes"), apps.keys)
        // the list loaded by the splash is the backend's, shared with the connect screen
        val connect = navFragment(activity) as ConnectFragment
        // The view model may get its list after the fragment is shown, so this waits for a
        // non-empty list.
        waitUntil { connect.mViewModel.listServer.value?.isNotEmpty() == true }
        // all is also true on an empty list, so this check only proves something because the wait
        // above made sure the list has servers.
        assertTrue(connect.mViewModel.listServer.value!!.all { it.source == 0 })
    }

    @Test
    fun termsShowFirstAndAgreeStoresConsentAndReturnsToConnect() {
        val activity = Robolectric.buildActivity(DemoUIActivity::class.java).setup().get()
        // This test stores no consent, and the preferences of the previous test's application were
        // cleared by resetSingletons, so the splash should end on the terms screen.
        waitUntil(30000) { currentDestination(activity) == R.id.termAndConditionFragment }
        // back cannot skip the terms
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the back handling and any navigation it posts before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.termAndConditionFragment, currentDestination(activity))

        val terms = navFragment(activity) as TermAndConditionFragment
        // Tapping agree is expected to store the consent and navigate at once; idle() runs the
        // posted navigation before the checks.
        terms.viewBinding.btnAgree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PreferenceHelper.getAgreeTermAndPrivacy())
        assertEquals(R.id.connectFragment, currentDestination(activity))
        // "don't agree" ends the process (exitProcess), so it is not tapped here
    }

    /**
     * JUnit makes a new instance for each test method, so both counters start at 0 in each ad
     * test; completed counts onAdOPACompleted calls and opened counts onAdOpened calls.
     */
    private var completed = 0
    private var opened = 0

    /** An app open ad manager on a plain activity; " " is an id whose load fails. */
    private fun appOpenAds(vararg ids: String, splashMs: Long = 3000, finishing: Boolean = false): AppOpenAdsManager {
        // A bare activity, so the ad manager runs without the app's splash and navigation.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // AdsConfig is a singleton, so these delays hold for the whole test until resetSingletons
        // clears it; both the splash delay and the progress delay take the same value.
        AdsConfig.getInstance().setSplashDelayInMs(splashMs).setInterOPAProgressDelayInMs(splashMs)
        // Finishing before the manager is built means the loaded ad finds its activity finishing
        // when it tries to show.
        if (finishing) activity.finish()
        // hideSplash is ignored, since no splash exists here; only completion and opened ads are
        // counted.
        return AppOpenAdsManager(activity, ids.toList(), object : AppOpenAdsManager.AppOpenAdListener {
            override fun hideSplash() {}
            override fun onAdOPACompleted() { completed++ }
        }).apply { setAdListener(object : AdListener() { override fun onAdOpened() { opened++ } }) }
    }

    private fun round(opa: AppOpenAdsManager) {
        // One round: the call starts loading the ids in turn, and idleFor moves the main looper 5
        // s ahead, past the 3000 ms default splash delay, running all that falls due in that time.
        opa.initInterstitialOpenApp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    @Test
    fun appOpenAdThatFailsToShowCompletesTheSplash() {
        // the ad loads, but its activity is finishing when it is shown
        val opa = appOpenAds("ADMOB_a", finishing = true)
        round(opa)
        // A failed show must still finish the round exactly once, and the ad must no longer count
        // as loaded.
        assertEquals(1, completed)
        assertFalse(opa.isLoaded)
    }

    @Test
    fun appOpenAdIdFailingAfterTheCounterEndedStartsNoNewRound() {
        // no splash delay: the counter ends before the first id has answered
        round(appOpenAds(" ", "ADMOB_a", splashMs = 0))
        // With splashMs 0 the round has already ended when " " fails, so moving on to ADMOB_a must
        // not complete the round a second time.
        assertEquals(1, completed)
    }

    @Test
    fun appOpenAdRoundsStartFromTheFirstIdAndEndWithTheList() {
        // " " fails to load, so the first round falls through to ADMOB_a, which opens: opened
        // becomes 1.
        val opa = appOpenAds(" ", "ADMOB_a")
        round(opa)
        assertEquals(1, opened)
        // the ids change; the first one of the new list is tried first
        opa.setAdsId(listOf("ADMOB_b", " "))
        // ADMOB_b is now first and loads, so the round opens it without touching " ": opened
        // becomes 2.
        round(opa)
        assertEquals(2, opened)
        // an empty list turns the ad off
        opa.setAdsId(emptyList())
        // With no ids the round completes without an ad; each of the three rounds completed once,
        // the first two after an ad opened, giving opened 2 and completed 3.
        round(opa)
        assertEquals(listOf(2, 3), listOf(opened, completed))
    }

    private fun installLauncherApp(pkg: String, label: String) {
        // The splash's scan is expected to find apps through a MAIN/LAUNCHER intent, so each fake
        // app is registered as an answer to exactly this intent on the shadow package manager.
        val intent = Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            // nonLocalizedLabel gives the label without any resources, since the fake package has
            // none.
            nonLocalizedLabel = label
            activityInfo = ActivityInfo().apply {
                packageName = pkg
                // For example "com.example.notes" gets the activity "com.example.notes.Main"; the
                // application info carries the package too, for code that reads it from there.
                name = "$pkg.Main"
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            }
        })
    }
}
