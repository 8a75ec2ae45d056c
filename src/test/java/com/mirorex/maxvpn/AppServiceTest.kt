/*
 * Robolectric tests of AppService driven through VpnSession. They cover the per-second connect
 * timeout on a controlled Rx clock, the RESET_NEW_CONFIG_CLIENT and RESET_CONFIG_DATA actions, and
 * the backend's 408, 409 and 410 answers. They also cover DataManager's config request, auto-start
 * server and connect report. After each test the session is ended first, then the Rx scheduler
 * hooks are reset and the singletons cleared.
 */
package com.mirorex.maxvpn

import android.content.Intent
import android.os.Looper
import com.mirorex.maxvpn.data.entity.BillingPurchaseDetails
import com.mirorex.maxvpn.data.entity.SubBodyParam
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.billing.BillingManager
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.network.DataManager
import com.mirorex.maxvpn.data.network.RetrofitManager
import com.mirorex.maxvpn.manager.NetworkManager
import com.mirorex.maxvpn.presentation.AppService
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** AppService: its states on the connect screen, the connect timeout, backend codes, RESET_* actions. */
@RunWith(RobolectricTestRunner::class)
class AppServiceTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    /**
     * JUnit builds a new test instance for every test, so each test gets a fresh session and no
     * service carries over.
     */
    private val s = VpnSession()

    @After fun reset() {
        s.end()
        // Removes the computation scheduler hook set by the timeout test, so later tests run on
        // real time.
        RxJavaPlugins.reset()
        resetSingletons()
    }

    @Test
    fun aServerThatNeverAnswersTimesOutAfter14sAndTheNextOneConnects() {
        // the service's one-second ticks run on Rx's computation scheduler: a clock the test moves
        val clock = TestScheduler()
        // The hook is installed before startTunnel, so the service's ticks run on this clock and
        // advance only when the test moves it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        s.storeServers(201, 202) // 201: the stub's endpoint that is down
        s.startConnectScreen()
        s.startTunnel()
        waitUntil { OpenVPNService.getStatus() == "RECONNECTING" }
        shadowOf(Looper.getMainLooper()).idle() // the service has taken the engine's first state
        // At 13 seconds the status must not yet be NOPROCESS. One more second makes 14, the
        // service gives up, and the status becomes NOPROCESS.
        clock.advanceTimeBy(13, TimeUnit.SECONDS)
        assertNotEquals("NOPROCESS", OpenVPNService.getStatus())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals("NOPROCESS", OpenVPNService.getStatus())
        // Giving up leads to a new service start for the next server, 202, and the test delivers
        // that start by hand.
        s.deliverEngineStart()
        waitUntil { s.text(R.id.btConnect) == s.app.getString(R.string.disconnect) }
        assertTrue(lastPosted("api/buildConfig").contains("\"vpn_id\":202"))
        // The server that never answered, 201, is removed from the database, and the failure is
        // logged under the ActionLog tag.
        assertNull(io { s.db.serverDao().getServerByID(201) })
        assertTrue(ShadowLog.getLogsForTag("ActionLog").any { it.msg.startsWith("CONNECT_FAIL") })
    }

    @Test
    fun resetActionsRestartOrRefetchAndBackendCodesAreHandled() {
        s.storeServers(101, 102)
        s.startConnectScreen()
        s.connect()
        // RESET_NEW_CONFIG_CLIENT: the tunnel is restarted on the stored config
        s.deliver(action(AppService.RESET_NEW_CONFIG_CLIENT))
        s.deliverEngineStart()
        waitUntil { VpnStatus.isConnected() }

        // RESET_CONFIG_DATA re-fetches the config; a VIP order the backend ended (408) or never had
        // (409) drops the purchase and the VIP flag, and the config comes as a free user's
        val api = RetrofitManager().getApiInterface()
        // For 408 the order is first registered and then ended on the stub. For 409 the stub never
        // saw the order. Both passes must end with a free user's config.
        for ((order, ended) in listOf("order-ended" to true, "order-unknown" to false)) {
            if (ended) io { runBlocking { api.updateSubscription(SubBodyParam(order_id = order)); api.endSubscription(SubBodyParam(order_id = order)) } }
            // VIP is set again on every pass because the previous pass dropped both the purchase
            // and the flag.
            becomeVip(order)
            s.deliver(action(AppService.RESET_CONFIG_DATA))
            s.deliverEngineStart()
            assertTrue(lastPosted("api/buildConfig").contains("\"order_id\":\"free-user\""))
            assertFalse(PreferenceHelper.isVipUser)
            assertNull(io { s.db.billingDao().getSkuPurchased() })
            // Waits for the reconnected tunnel, so the next pass starts from a connected state.
            waitUntil { VpnStatus.isConnected() }
        }

        // 410, an order of another device: every server is tried in turn, then the list is out
        io { runBlocking { api.updateSubscription(SubBodyParam(device_id = "another-device", order_id = "order-elsewhere")) } }
        // The order was registered under another device id, which makes the backend answer 410 for
        // it.
        becomeVip("order-elsewhere")
        s.deliver(action(AppService.RESET_CONFIG_DATA))
        // Every server is rejected in turn, so the button falls back to connect, the server table
        // ends empty, and the last config request names 102, the last server tried.
        waitUntil { s.text(R.id.btConnect) == s.app.getString(R.string.connect) }
        assertTrue(io { s.db.serverDao().getAllServer() }.isEmpty())
        assertTrue(lastPosted("api/buildConfig").contains("\"vpn_id\":102"))
    }

    @Test
    fun dataManagerEndsEveryConfigRequestKeepsTheBestAutoStartServerAndSurvivesAFailedConnectReport() {
        // The config calls below are made only once the start-up key is in place.
        waitUntil { s.app.keyEncrypt.isNotEmpty() }
        val billing = BillingManager(s.app, NetworkManager())
        val data = DataManager(RetrofitManager(), billing, s.db)
        // a server the backend doesn't know (no data in the answer): the request still ends
        val codes = mutableListOf<Int>()
        io { runBlocking { data.getServerConfig(Server(id = 999)) { code, _, _ -> codes += code } } }
        // A single -1 shows that an answer without data still ends the request, and ends it
        // exactly once.
        assertEquals(listOf(-1), codes)
        // the auto-start server is the best of a free user's tier: 101, quality 90
        io { runBlocking { data.fetchAutoStartServer() } }
        waitUntil { io { s.db.serverDao().getAllServer() }.isNotEmpty() }
        // Only one server is stored, 101, not the whole free tier.
        assertEquals(listOf(101L), io { s.db.serverDao().getAllServer() }.map { it.id })
        // a VIP's connect report that cannot reach the backend is dropped, not thrown
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Any exception escaping a background thread during the wait lands in this list. The
        // previous handler is restored afterwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        // This DataManager's backend cannot be reached, so the connect report below must fail.
        val down = DataManager(serverDown { RetrofitManager().apply { getApiInterface() } }, billing, s.db)
        becomeVip("order-anywhere")
        down.connectSuccess(Server(id = 103, vpnType = 1)) {}
        // Gives the report's background work 1.5 seconds to fail before the handler is restored.
        Thread.sleep(1500)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), uncaught)
    }

    private fun action(name: String) = Intent(s.app, AppService::class.java).setAction(name)

    private fun becomeVip(order: String) {
        // VIP here means both a stored purchase and the preference flag, and the RESET_CONFIG_DATA
        // checks assert that both are gone.
        io { s.db.billingDao().insertPurchaseDetails(BillingPurchaseDetails(BillingPurchaseDetails.STATIC_ID, "token", order, "sub_1", 0, "{}")) }
        PreferenceHelper.isVipUser = true
    }
}
