/*
 * Robolectric tests of the connect screen through VpnSession. They cover a full connect with
 * status timer and byte counters and a confirmed disconnect, the free quota running out and
 * reconnecting, and the notification permission asked after the terms or offered through settings.
 * VpnSession is shared with AppServiceTest and stands in for the system around AppService. Its
 * connect path must run in order: tap, consent result, then delivery of the engine's service
 * start. Ending a session stops the engine thread before destroying every service it created.
 */
package com.mirorex.maxvpn

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.VPNTraffic
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.AppService
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import java.io.ByteArrayOutputStream
import java.util.logging.Logger
import java.util.logging.SimpleFormatter
import java.util.logging.StreamHandler
import okhttp3.OkHttpClient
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

/** The connect screen: connect / disconnect, free data quota, notification permission. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    private val s = VpnSession()

    @After fun reset() {
        s.end()
        resetSingletons()
    }

    @Test
    fun connectShowsStatusDurationAndBytesThenSecondTapAsksAndDisconnects() {
        val httpLog = ByteArrayOutputStream()
        // A handler on OkHttpClient's logger captures the HTTP log in memory. It is removed after
        // the check so that later tests do not write into it.
        val logHandler = StreamHandler(httpLog, SimpleFormatter()).also { Logger.getLogger(OkHttpClient::class.java.name).addHandler(it) }
        s.storeServers(101, 102)
        s.startConnectScreen()
        s.connect()
        assertTrue(VpnStatus.isConnected())
        assertTrue(lastPosted("api/buildConfig").contains("\"vpn_id\":101"))
        // the HTTP log shows the request bodies as sent: encrypted
        logHandler.flush()
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(logHandler)
        // The endpoint path appears in the log but the vpn_id field of the body does not, which
        // shows the body went out encrypted.
        assertTrue(httpLog.toString().contains("api/buildConfig") && !httpLog.toString().contains("vpn_id"))
        // A timer between one and nine seconds plus non-zero upload and download counters show the
        // tunnel is live and counting.
        waitUntil { s.text(R.id.tvStatus).matches(Regex("00:00:0[1-9]")) && s.text(R.id.tvDownloadValue).matches(Regex("↓\\d.*B")) }
        assertTrue(s.text(R.id.tvUploadValue).matches(Regex("↑\\d.*B")))

        // A second tap while connected asks for confirmation instead of disconnecting at once.
        s.tap(R.id.btConnect)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(s.app.getString(R.string.connection_close_confirm), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { s.text(R.id.btConnect) == s.app.getString(R.string.connect) }
        assertEquals(s.app.getString(R.string.lbl_not_connect), s.text(R.id.tvStatus))
        assertFalse(VpnStatus.isConnected())
        // The first service created stopped itself. The test did not destroy it.
        assertTrue(shadowOf(s.services[0].get()).isStoppedBySelf)
    }

    @Test
    fun freeQuotaCountsDownAndAtZeroWarnsAndReconnectsOnTheLimitedConfig() {
        s.storeServers(101)
        // 6000 bytes left today: shown as 0.01 MB; the engine's keepalives use 2 KB a second
        io { s.db.trafficDao().insertTraffic(VPNTraffic().apply { total_free_bytes = 6000 }) }
        s.startConnectScreen()
        waitUntil { s.text(R.id.tvRemaining) == "0.01 MB" }
        s.connect()
        // While quota remains, the config is requested with the free-user order id.
        assertTrue(lastPosted("api/buildConfig").contains("\"order_id\":\"free-user\""))
        waitUntil { s.text(R.id.tvRemaining) == "0.00 MB" }

        // At zero the out-of-data dialog opens, and the service is started again for the limited
        // config.
        waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.titleView?.text == s.app.getString(R.string.title_out_data_free) }
        // a new config without the free order id (the limited one), then the tunnel comes back up
        s.deliverEngineStart()
        // The limited config is requested with an empty order id.
        assertTrue(lastPosted("api/buildConfig").contains("\"order_id\":\"\""))
        waitUntil { s.text(R.id.btConnect) == s.app.getString(R.string.disconnect) && VpnStatus.isConnected() }
    }

    @Test
    fun afterTheTermsTheNotificationPermissionIsAskedAndARefusalExplains() {
        s.storeServers(101)
        // With the terms not agreed and notifications not granted, the activity lands on the terms
        // screen.
        s.startConnectScreen(agreed = false, grantNotifications = false)
        s.tap(R.id.btnAgree)
        // Agreeing both navigates to the connect screen and requests the permission, so the test
        // waits for both.
        waitUntil { currentDestination(s.activity) == R.id.connectFragment && shadowOf(s.activity).lastRequestedPermission != null }
        val request = shadowOf(s.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // The refusal is fed straight to the activity, as the system would deliver it.
        s.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = s.latestMaterialDialog()
        assertEquals(s.app.getString(R.string.title_need_per_post_noti), dialog.titleView.text)
        // "I understand" goes on with the connection anyway
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        // The connecting label shows the connection started despite the refusal.
        waitUntil { s.text(R.id.btConnect) == s.app.getString(R.string.connecting) }
    }

    @Test
    fun connectFromStopWithoutPermissionOffersSettingsAndStartsOnceGranted() {
        s.storeServers(101)
        s.startConnectScreen(grantNotifications = false)
        // With the rationale flag on, the connect tap shows a dialog whose negative action opens
        // the app's notification settings.
        shadowOf(s.app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        s.tap(R.id.btConnect)
        s.latestMaterialDialog().getActionButton(DialogAction.NEGATIVE).performClick()
        val settings = shadowOf(s.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)
        assertEquals(s.app.packageName, settings.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertEquals(0, settings.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) // in this task: its result comes on return
        assertEquals(s.app.getString(R.string.connect), s.text(R.id.btConnect))

        shadowOf(s.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The result code is CANCELED. Having the permission on return is what starts the
        // connection.
        shadowOf(s.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        waitUntil { s.text(R.id.btConnect) == s.app.getString(R.string.connecting) }
    }
}

/**
 * A user on the connect screen and the system around AppService (shared with AppServiceTest): the
 * engine's start of AppService is only recorded by Robolectric, so it is handed to the service here.
 */
internal class VpnSession {
    val app get() = RuntimeEnvironment.getApplication() as App
    val db get() = AppDatabase.getInstance(app)
    /**
     * One controller per created AppService. Only the first one receives later intents.
     */
    val services = mutableListOf<ServiceController<AppService>>()
    lateinit var controller: ActivityController<DemoUIActivity>
    val activity: DemoUIActivity get() = controller.get()

    /** Stores stub servers as the picked country group (all selected), as the server list does. */
    fun storeServers(vararg ids: Long) = io {
        // Ids below 200 are US and the rest DE, so 101 and 102 are US and 201 and 202 are DE. All
        // of them point at localhost.
        db.serverDao().insertServerAndSetSelected(ArrayList(ids.map {
            Server(id = it, hostName = "stub-$it", country_code = if (it < 200) "US" else "DE", ip = "127.0.0.1", quality = 50)
        }))
    }

    fun startConnectScreen(agreed: Boolean = true, grantNotifications: Boolean = true): DemoUIActivity {
        PreferenceHelper.setAgreeTermAndPrivacy(agreed)
        // VIP is cleared so that every start begins as a free user.
        PreferenceHelper.isVipUser = false
        if (grantNotifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(DemoUIActivity::class.java).setup()
        // A longer wait than elsewhere, for the start-up navigation to reach the expected screen.
        waitUntil(30000) {
            currentDestination(activity) == (if (agreed) R.id.connectFragment else R.id.termAndConditionFragment)
        }
        // Only the connect screen picks a server, so the server wait is skipped on the terms
        // screen.
        if (agreed) waitUntil { connectFragment().currentServer != null }
        return activity
    }

    /**
     * Takes the first fragment of the nav host. The cast fails if another screen is showing.
     */
    fun connectFragment() =
        activity.navHost.childFragmentManager.fragments.first() as ConnectFragment

    fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun tap(id: Int) {
        activity.findViewById<TextView>(id).performClick()
    }

    fun latestMaterialDialog(): MaterialDialog {
        waitUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /** Tap connect, accept the VPN consent, let the system start AppService; returns once connected. */
    fun connect(): AppService {
        val service = startTunnel()
        waitUntil { text(R.id.btConnect) == app.getString(R.string.disconnect) }
        return service
    }

    fun startTunnel(): AppService {
        tap(R.id.btConnect)
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val consent = shadowOf(activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null) // once accepted, VpnService.prepare answers null
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        return deliverEngineStart()
    }

    fun deliverEngineStart(): AppService {
        var intent: Intent? = null
        // Reading the next started service consumes it, so a later call waits for a new start.
        waitUntil { shadowOf(app).nextStartedService?.also { intent = it } != null }
        return deliver(intent!!)
    }

    /** Hands an intent for AppService to the running service, or creates it. */
    fun deliver(intent: Intent): AppService {
        assertEquals(AppService::class.java.name, intent.component!!.className)
        // The first delivery creates the service with start id 1. Every later delivery goes to
        // that same service with start id 2, because the list then holds one entry.
        val controller = services.firstOrNull()?.withIntent(intent)?.startCommand(0, services.size + 1)
            ?: Robolectric.buildService(AppService::class.java, intent).create().startCommand(0, 1).also { services.add(it) }
        return controller.get()
    }

    fun end() {
        // The engine thread is stopped before the services are destroyed.
        OpenVPNThread.stop()
        services.forEach { it.destroy() }
    }
}
