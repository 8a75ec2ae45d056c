/*
 * Drives the server screens of DemoUIActivity against the stub backend. It covers the country list
 * and its pull-to-refresh, the pick that stores a country's whole group, the first screen's
 * default or suggested server, the reward-ad gate for a low-quality country, the IP lookup, and
 * behavior with the backend unreachable. Tests reach the connect screen through startToConnect and
 * the list through openServerList, then read rows, click them and simulate a pull on the live
 * views. Results are checked both on screen and in the stored servers read through the Room DAO.
 * Tests that change the remote config before the app starts use lazy application loading. reset
 * undoes every override and the URL property, so later tests see the stub again.
 */
package com.mirorex.maxvpn

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.lanlatix.cakevpn.vpn.CountryUtils
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.App
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment
import com.mirorex.maxvpn.presentation.demoui.myip.MyIpFragment
import com.mirorex.maxvpn.presentation.demoui.servers.ServerFragment
import com.mirorex.maxvpn.presentation.demoui.servers.ServersTabFragment
import java.net.ServerSocket
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/**
 * Server list and pick, default server, my IP; with the backend down (the setting pointed at a
 * closed port on loopback) the fallback list, and with nothing reachable the alert; the reward-ad
 * gate of a low-quality country.
 */
@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    companion object {
        private const val URL_KEY = "maxvpn.stub.url"
        /**
         * Read once when the companion is initialized. reset puts this value back, or clears the
         * property if it was unset.
         */
        private val stubUrl: String? = System.getProperty(URL_KEY)

        @BeforeClass @JvmStatic fun servers() {
            startStubServers()
            // Singapore's servers (25, 20) are all at or below it: that group is gated by a reward ad
            StubServer.REMOTE_CONFIG_OVERRIDES["remote_max_quality_show_ads"] = "50"
        }

        @AfterClass @JvmStatic fun overrides() { StubServer.REMOTE_CONFIG_OVERRIDES.remove("remote_max_quality_show_ads") }
    }

    /**
     * The five countries of the stub's list; their sorted names are the expected rows.
     */
    private val codes = listOf("DE", "GB", "JP", "SG", "US")

    @After fun reset() {
        listOf("remote_base_url_backup", "remote_base_url_firebase", "suggest_vpn_top", "custom_ads_id_list").forEach { StubServer.REMOTE_CONFIG_OVERRIDES.remove(it) }
        if (stubUrl == null) System.clearProperty(URL_KEY) else System.setProperty(URL_KEY, stubUrl)
        resetSingletons()
    }

    @Test
    fun countryCardListsCountriesPullToRefreshReloadsAndPickStoresTheGroup() {
        val activity = startToConnect()
        val db = AppDatabase.getInstance(activity)
        // The first connect screen stores a default group on its own. Its country is noted so the
        // pick below can differ from it.
        waitUntil { storedServers(db).isNotEmpty() }
        val defaultCode = storedServers(db).first().country_code

        val list = openServerList(activity)
        assertEquals(codes.map { CountryUtils.getCountryNameFromCountryCode(it) }.sorted(), rowNames(list))

        val vm = list.mViewModel
        val before = vm.listServer.value
        pullDown(list.mDataBinding.swServer)
        // The identity check (!==) needs a new list object, so the wait goes on while the value is
        // unchanged or the spinner is still on.
        waitUntil { vm.listServer.value !== before && !list.mDataBinding.swServer.isRefreshing }
        // After the refresh the whole list holds 12 servers across the five countries.
        assertEquals(12, vm.listServer.value!!.size)

        // SG is skipped because its group is gated by a reward ad. The default is skipped so the
        // pick visibly changes the stored group.
        val code = codes.first { it != defaultCode && it != "SG" }
        val name = CountryUtils.getCountryNameFromCountryCode(code)
        clickRow(list, name)
        waitUntil { currentDestination(activity) == R.id.connectFragment }
        val stored = storedServers(db)
        // The stored rows must be exactly the chosen country's servers from the refreshed list,
        // all marked checked.
        assertEquals(vm.listServer.value!!.filter { it.country_code == code }.map { it.id }.toSet(), stored.map { it.id }.toSet())
        assertTrue(stored.all { it.checked })
        val connect = navFragment(activity) as ConnectFragment
        waitUntil { connect.mDataBinding.tvCountryName.text.toString() == name }
    }

    @Test
    fun firstConnectScreenChoosesAndStoresAWholeCountryGroup() {
        val activity = startToConnect()
        val db = AppDatabase.getInstance(activity)
        waitUntil { storedServers(db).isNotEmpty() }
        val stored = storedServers(db)
        val code = stored.first().country_code
        val all = (navFragment(activity) as ConnectFragment).mViewModel.listServer.value!!
        // The same rule as a pick: every server of the default's country, and only those, is
        // stored and checked.
        assertEquals(all.filter { it.country_code == code }.map { it.id }.toSet(), stored.map { it.id }.toSet())
        assertTrue(stored.all { it.checked })
        val connect = navFragment(activity) as ConnectFragment
        waitUntil { connect.mDataBinding.tvCountryName.text.toString() == CountryUtils.getCountryNameFromCountryCode(code) }
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun aSuggestedServerOfQuality70OrLessIsTheFirstScreensServer() {
        StubServer.REMOTE_CONFIG_OVERRIDES["suggest_vpn_top"] = "102" // us-lax-1, quality 60
        // The override counts only if it is set before the lazily created App fetches its config,
        // and this wait confirms the fetch is done.
        waitUntil { (RuntimeEnvironment.getApplication() as App).keyEncrypt.isNotEmpty() }
        val connect = navFragment(startToConnect()) as ConnectFragment
        waitUntil { connect.currentServer?.id == 102L }
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun lowQualityCountryWithNoAdThatLoadsIsPickedAtOnce() {
        // With empty ids no interstitial or reward ad loads, so the gate for SG has nothing to
        // show.
        StubServer.REMOTE_CONFIG_OVERRIDES["custom_ads_id_list"] = """{"interstitial":[""],"reward":[""]}"""
        waitUntil { (RuntimeEnvironment.getApplication() as App).keyEncrypt.isNotEmpty() }
        val activity = startToConnect()
        clickRow(openServerList(activity), CountryUtils.getCountryNameFromCountryCode("SG"))
        // The longer 10 s limit allows for the failed ad loads before the pick goes through.
        waitUntil(10000) { currentDestination(activity) == R.id.connectFragment }
        assertTrue(storedServers(AppDatabase.getInstance(activity)).all { it.country_code == "SG" })
    }

    @Test
    fun lowQualityCountryShowsTheRewardAdBeforeThePick() {
        val activity = startToConnect()
        val db = AppDatabase.getInstance(activity)
        val list = openServerList(activity)
        clickRow(list, CountryUtils.getCountryNameFromCountryCode("SG"))
        // The ad shows first while the list is still the destination, and the connect screen
        // follows once the ad ends.
        waitUntil { adShowing() }
        assertEquals(R.id.serversTabFragment, currentDestination(activity))
        waitUntil { currentDestination(activity) == R.id.connectFragment }
        assertTrue(storedServers(db).all { it.country_code == "SG" })
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun backendDownUsesTheFallbackListAndMyIpShowsUnknown() {
        StubServer.REMOTE_CONFIG_OVERRIDES["remote_base_url_backup"] = closedUrl()
        val app = RuntimeEnvironment.getApplication() as App
        waitUntil { app.keyEncrypt.isNotEmpty() } // remote config, with the fallback list's host, fetched
        // The property changes only after the config wait, so only later requests go to the closed
        // port.
        System.setProperty(URL_KEY, closedUrl())
        val activity = startToConnect()
        val connect = navFragment(activity) as ConnectFragment
        waitUntil { connect.mViewModel.listServer.value?.isNotEmpty() == true }
        // Every server carries source 1, the mark of the fallback list.
        assertTrue(connect.mViewModel.listServer.value!!.all { it.source == 1 })
        // the IP lookup fails: the dialog shows its fields as unknown, and its close icon closes it
        connect.mDataBinding.slidingMenu.mnIp.performClick()
        val unknown = activity.getString(R.string.lbl_unknow)
        waitUntil { ipDialog(connect)?.viewBinding?.tvIpInformation?.text?.toString() ==
            "IP: $unknown\nCountry: $unknown\nCity: $unknown\nHost name: $unknown" }
        ipDialog(connect)!!.viewBinding.ivClose.performClick()
        waitUntil { ipDialog(connect) == null }
        // The fallback list still covers all five countries.
        assertEquals(codes.size, rowNames(openServerList(activity)).size)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun nothingReachableShowsTheCantConnectAlert() {
        // as on a device, remote config holds values naming the hosts; none of them answers
        listOf("remote_base_url_backup", "remote_base_url_firebase").forEach { StubServer.REMOTE_CONFIG_OVERRIDES[it] = closedUrl() }
        val app = RuntimeEnvironment.getApplication() as App
        waitUntil { app.keyEncrypt.isNotEmpty() }
        System.setProperty(URL_KEY, closedUrl())
        val activity = startToConnect()
        val message = activity.getString(R.string.error_cant_connect_service)
        waitUntil {
            // MaterialDialog exposes its message as contentView, and any showing dialog with the
            // cant-connect text ends the wait.
            ShadowDialog.getShownDialogs().any { it is MaterialDialog && it.isShowing && it.contentView?.text.toString() == message }
        }
        // a refresh that fails ends its spinner
        val vm = (navFragment(activity) as ConnectFragment).mViewModel
        vm.loading.value = true
        // loading was set by hand first, so the wait proves that the failed load turns it back to
        // false.
        vm.loadListServer()
        waitUntil { vm.loading.value == false }
    }

    @Test
    fun myIpDialogAndLocationLineShowTheStubsAnswer() {
        // The expected values come from the stub's own JSON answer, read here over HTTP at stubUrl
        // plus json.
        val json = JSONObject(URL(stubUrl + "json").readText())
        val activity = startToConnect()
        val connect = navFragment(activity) as ConnectFragment
        val country = CountryUtils.getCountryNameFromCountryCode(json.getString("country"))
        waitUntil { connect.mDataBinding.tvLocationContent.text.toString() == country }

        connect.mDataBinding.ivMenu.performClick()
        connect.mDataBinding.slidingMenu.mnIp.performClick()
        // The dialog's text is four lines: IP, country code, city and host name, all from that
        // answer.
        val expected = "IP: ${json.getString("ip")}\nCountry: ${json.getString("country")}\n" +
            "City: ${json.getString("city")}\nHost name: ${json.getString("hostname")}"
        waitUntil { ipDialog(connect)?.viewBinding?.tvIpInformation?.text?.toString() == expected }
    }

    /** The my-IP dialog the menu opened, or null. */
    private fun ipDialog(connect: ConnectFragment) = connect.childFragmentManager.findFragmentByTag("Ip") as? MyIpFragment

    private fun startToConnect(): DemoUIActivity {
        PreferenceHelper.setAgreeTermAndPrivacy(true)
        val activity = Robolectric.buildActivity(DemoUIActivity::class.java).setup().get()
        // A 30 s limit, longer than the other waits, for reaching the connect screen from a cold
        // start.
        waitUntil(30000) { currentDestination(activity) == R.id.connectFragment }
        return activity
    }

    private fun openServerList(activity: DemoUIActivity): ServerFragment {
        val connect = navFragment(activity) as ConnectFragment
        connect.mDataBinding.cvCountrySelection.performClick()
        waitUntil { navFragment(activity) is ServersTabFragment }
        val tab = navFragment(activity) as ServersTabFragment
        // The tab hosts the list as a child fragment, whose view must exist before its binding is
        // used.
        waitUntil { tab.childFragmentManager.fragments.any { it is ServerFragment && it.view != null } }
        val list = tab.childFragmentManager.fragments.first { it is ServerFragment } as ServerFragment
        // Rows are laid out asynchronously, so the list is returned only once the RecyclerView has
        // children.
        waitUntil { list.mDataBinding.rvServers.childCount > 0 }
        return list
    }

    private fun rows(list: ServerFragment): List<TextView> {
        val rv: RecyclerView = list.mDataBinding.rvServers
        // Every position must have a bound view holder, so this works only while all rows fit on
        // screen; otherwise !! throws.
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.tvCountryName) }
    }

    private fun rowNames(list: ServerFragment) = rows(list).map { it.text.toString() }

    private fun clickRow(list: ServerFragment, name: String) {
        val label = rows(list).first { it.text.toString() == name }
        // findContainingItemView climbs from the label to the row's root view, and the click goes
        // to that root.
        list.mDataBinding.rvServers.findContainingItemView(label)!!.performClick()
    }

    /** A finger dragging down from the top of the pull-to-refresh view and letting go. */
    private fun pullDown(view: SwipeRefreshLayout) {
        val down = SystemClock.uptimeMillis()
        val x = view.width / 2f
        // All events share the down time as the gesture's start; each is dispatched and then
        // recycled.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            .also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Twenty moves of 30 px, from y 30 to 600, drag far enough to start a refresh, as the
        // isRefreshing check confirms.
        for (y in 30..600 step 30) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 600f)
        assertTrue(view.isRefreshing)
        // Robolectric draws no frames, so the spinner's settle animation never ends; its end is the
        // refresh call, made here
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(view) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * An ad counts as showing when a showing dialog's content view starts with a TextView reading
     * Ad.
     */
    private fun adShowing() = ShadowDialog.getShownDialogs().any { d ->
        d.isShowing && (d.findViewById<android.view.View>(android.R.id.content) as? android.view.ViewGroup)
            ?.getChildAt(0)?.let { it is TextView && it.text == "Ad" } == true
    }

    private fun storedServers(db: AppDatabase): List<Server> = io { db.serverDao().getAllServer() }

    /**
     * Port 0 lets the system pick a free port. The socket is closed by use, so the URL names a
     * port with nothing listening.
     */
    private fun closedUrl() = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
}
