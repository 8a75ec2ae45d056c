/*
 * Robolectric tests that drive DemoUIActivity from its connect screen through the side menu, with
 * stub servers started once per class and singletons reset after each test. One test installs
 * three launcher apps on the shadow package manager and toggles them on the app filter screen. It
 * then checks the disallowed set stored in Room, the row markers, and the app set in the profile
 * of the next tunnel. The other test taps three menu items and reads the VIEW intents they start.
 */
package com.mirorex.maxvpn

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.AppService
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment
import com.mirorex.maxvpn.presentation.demoui.filter.AppFilterAdapter
import com.mirorex.maxvpn.presentation.demoui.filter.AppFilterFragment
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.OpenVPNService
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** App filter (split tunnel), and speed test, privacy policy and rate from the side menu. */
@RunWith(RobolectricTestRunner::class)
class AppFilterAndMenuTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    @After fun reset() = resetSingletons()

    /**
     * The getter reads the application on every use, so it always follows the application
     * Robolectric creates for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var activity: DemoUIActivity

    private fun openConnectScreen(): ConnectFragment {
        // Agreeing to the terms first makes the activity land on the connect screen instead of the
        // terms screen, as VpnSession.startConnectScreen does.
        PreferenceHelper.setAgreeTermAndPrivacy(true)
        activity = Robolectric.buildActivity(DemoUIActivity::class.java).setup().get()
        return activity.shown()
    }

    /** A launcher app on the phone, as the splash scan finds it. */
    private fun installLauncherApp(pkg: String, label: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        // Without the MAIN/LAUNCHER filter the package is installed but is not a launcher app, so
        // a scan for launcher activities would not list it.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * The result is compared as a set, so the order in which the DAO returns rows does not matter.
     */
    private fun disallowedInDb() = io { AppDatabase.getInstance(app).appDao().getDisAllowApp().toSet() }

    @Test
    fun appFilterStoresTogglesAndTheNextTunnelLeavesExactlyThoseAppsOut() {
        installLauncherApp("org.example.mail", "Mail")
        installLauncherApp("org.example.maps", "Maps")
        installLauncherApp("org.example.notes", "Notes")
        val connect = openConnectScreen()
        connect.mDataBinding.slidingMenu.mnDisallowApps.performClick()
        val filter = activity.shown<AppFilterFragment>()
        val rv = filter.mDataBinding.rvApps
        val adapter = rv.adapter as AppFilterAdapter
        // the scanned apps are listed (the app's own package is not)
        waitUntil { adapter.itemCount == 3 }
        assertEquals(setOf("org.example.mail", "org.example.maps", "org.example.notes"), adapter.apps.map { it.package_name }.toSet())

        // Rows are looked up by package, not by a fixed position, because the test does not rely
        // on the adapter's order.
        fun row(pkg: String) = rv.findViewHolderForAdapterPosition(adapter.apps.indexOfFirst { it.package_name == pkg })
            as AppFilterAdapter.AppFilterViewHolder
        fun tap(pkg: String, expected: Set<String>) {
            row(pkg).itemView.performClick()
            waitUntil { disallowedInDb() == expected }
        }
        // Each tap flips one app: mail on gives {mail}, notes on gives {mail, notes}, mail off
        // gives {notes}. Waiting for the database after each tap keeps the taps from overlapping.
        tap("org.example.mail", setOf("org.example.mail"))
        tap("org.example.notes", setOf("org.example.mail", "org.example.notes"))
        tap("org.example.mail", setOf("org.example.notes"))
        // the rows show it: marked for notes only
        waitUntil { adapter.apps.map { row(it.package_name).binding.rvSelected.visibility } == adapter.apps.map {
            if (it.package_name == "org.example.notes") View.VISIBLE else View.GONE } }

        // back on the connect screen, the next tunnel (AppService.runVpn, as connect starts it) leaves exactly that app out
        filter.mDataBinding.btBack.performClick()
        // currentServer is only set once the connect screen has loaded a server, so the test waits
        // for it before using it.
        val server = activity.shown<ConnectFragment>().let { c -> waitUntil { c.currentServer != null }; c.currentServer!! }
        waitUntil { app.keyEncrypt.isNotEmpty() }
        // The config is encrypted with the app's own cipher, which is why the key must be present
        // first. It points the client at the stub's VPN port on localhost.
        server.vpnConfig = String(app.encrypt("client\nremote 127.0.0.1 ${StubServer.VPN_PORT}\n")!!)
        // Calls runVpn directly on the IO dispatcher with an empty callback, skipping the consent
        // dialog. The service start it records carries the profile.
        runBlocking(Dispatchers.IO) { AppService.runVpn(server, AppDatabase.getInstance(app), app) {} }
        val profile = shadowOf(app).nextStartedService.getSerializableExtra(OpenVPNService.EXTRA_PROFILE) as VpnProfile
        // The profile's app set must equal the stored disallowed set, which is notes only after
        // the three taps.
        assertEquals(setOf("org.example.notes"), profile.mAllowedAppsVpn)
    }

    @Test
    fun menuItemsOpenSpeedTestPrivacyPolicyAndStorePage() {
        val menu = openConnectScreen().mDataBinding.slidingMenu
        fun tap(item: View): String? {
            item.performClick()
            // Idling the main looper for 400 ms lets delayed click handling run before the started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            // Only an ACTION_VIEW intent counts. Any other intent, or none, gives null and fails
            // the comparison.
            return shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
        }
        assertEquals("https://www.speedtest.net/", tap(menu.mnSpeedTest))
        assertEquals("https://policy-site.example/maxvpn-privacy-policy-term-service/", tap(menu.mnPolicy))
        // The rate item opens the store page for this build's own application id.
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", tap(menu.mnFeedback))
    }
}
