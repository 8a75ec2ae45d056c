/*
 * Drives UI and data paths with the stub servers running: home navigation through the Other,
 * Tutorial and Language screens, the promoted-apps list and its store intent, the parsed server
 * list from ListVpnManager, and SampleUseCase's flow of states. Stub servers start once for the
 * class, while singletons are reset after each test, so a later test gets new managers and
 * clients. Several checks run against a server made unreachable by serverDown. They expect an
 * empty list or an error state rather than an exception.
 */
package com.mirorex.maxvpn

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.lanlatix.cakevpn.model.ServerVpn
import com.lanlatix.cakevpn.vpn.ListVpnManager
import com.lanlatix.cakevpn.vpn.VPNUtils
import com.mirorex.maxvpn.data.entity.User
import com.mirorex.maxvpn.data.local.Pref
import com.mirorex.maxvpn.di.NetworkModule
import com.mirorex.maxvpn.di.RepositoryModule
import com.mirorex.maxvpn.domain.usecase.SampleUseCase
import com.mirorex.maxvpn.presentation.State
import com.mirorex.maxvpn.presentation.home.HomeActivity
import com.mirorex.maxvpn.presentation.home.HomeFragment
import com.mirorex.maxvpn.presentation.language.LanguageFragment
import com.mirorex.maxvpn.presentation.other.OtherFragment
import com.mirorex.maxvpn.presentation.tutorial.TutorialFragment
import com.obralix.lib.DialogListAppsAcitivity
import io.reactivex.functions.Consumer
import java.util.Base64
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Home screens, promoted apps, the VPN Gate list and the sample users. */
@RunWith(RobolectricTestRunner::class)
class HomeAndListsTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    @After fun reset() = resetSingletons()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeLeadsToOtherTutorialAndLanguageWhereAChoiceIsStoredAndApplied() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.shown<HomeFragment>().mDataBinding.ivMenu.performClick()
        activity.shown<OtherFragment>().mDataBinding.llTutorial.performClick()
        activity.shown<TutorialFragment>().requireView().findViewById<View>(R.id.ivBack).performClick()
        activity.shown<OtherFragment>().mDataBinding.llLanguage.performClick()
        val language = activity.shown<LanguageFragment>()
        val rv = language.mDataBinding.rvLanguage
        // The row at position 1 has a view holder only once the list is laid out, so the wait
        // covers both the four languages and their binding.
        waitUntil { rv.adapter?.itemCount == 4 && rv.findViewHolderForAdapterPosition(1) != null }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Vietnamese
        // Reads the stored languages back from Pref and requires exactly one to be selected, so an
        // older selection left set would fail the check.
        waitUntil { Pref(app, Gson()).getLanguges().languages.filter { it.selected }.map { it.code } == listOf("vi") }

        language.mDataBinding.ivBack.performClick()
        activity.shown<OtherFragment>().mDataBinding.ivBack.performClick()
        val home = activity.shown<HomeFragment>()
        assertEquals("vi", home.multipleLanguageHelper.getSelectedLanguage().code)
        // The map label shows its Vietnamese text only after the chosen language has been applied
        // to the home screen.
        waitUntil { home.mDataBinding.tvMap.text == "Bản đồ" }
    }

    @Test
    fun promotedAppsListsTheOtherEditionsAndATapOpensTheirStorePage() {
        val activity = Robolectric.buildActivity(DialogListAppsAcitivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(com.obralix.lib.R.id.listview)
        // Rows are built by calling the adapter's getView directly. The later click therefore
        // reaches the row view's own listener, not a ListView item-click listener.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf("Max VPN", "VPN Pro"), rows.map { it.findViewById<TextView>(android.R.id.text1).text.toString() })
        rows[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.mirorex.maxvpnpro", intent.dataString)
    }

    @Test
    fun vpnGateListIsParsedIntoServersWithQualityAndAFailedLoadEndsEmptyAndCanBeRetried() {
        val manager = ListVpnManager.getInstance()!!
        fun load(): List<ServerVpn> {
            var result: List<ServerVpn>? = null
            // Only the second consumer stores its argument, and the wait ends when that value
            // arrives. A failed load must still deliver a list, as the empty result below
            // requires.
            manager.getListVpn(Consumer { }, Consumer { result = it.toList() })
            waitUntil { result != null }
            return result!!
        }
        assertEquals(emptyList<ServerVpn>(), serverDown { load() })
        resetSingletons() // a new client, at the setting's address again
        // Keying by host name would merge duplicate names, so a size of 9 also shows the names are
        // distinct.
        val servers = load().associateBy { it.hostName }
        // the stub's nine non-VIP servers, all 15 fields read
        assertEquals(9, servers.size)
        val nyc = servers.getValue("us-nyc-1")
        assertEquals(listOf("127.0.0.1", "US", "United States"), listOf(nyc.ip, nyc.countryShort, nyc.countryLong))
        // configData is Base64 text, and its decoded config must name the stub's address and VPN
        // port.
        assertTrue(String(Base64.getDecoder().decode(nyc.configData)).contains("remote 127.0.0.1 ${StubServer.VPN_PORT}"))
        // quality from speed, sessions and ping: the fast nearby server high, the slow crowded one low
        assertEquals(R.drawable.ic_signal_high, VPNUtils.getQualityServerDrawable(nyc.quality))
        assertEquals(R.drawable.ic_signal_low, VPNUtils.getQualityServerDrawable(servers.getValue("sg-sin-2").quality))
    }

    @Test
    fun sampleUseCaseEmitsLoadingThenTheUsersOrAnErrorWhenTheServerIsDown() {
        fun users() = runBlocking {
            val network = NetworkModule()
            val api = network.provideApi(network.provideRetrofit(OkHttpClient(), network.provideGson()))
            // toList collects until the flow completes, so the flow must end after its states. An
            // exception from the flow would surface here instead of arriving as an ErrorState.
            SampleUseCase(RepositoryModule().provideUserRepository(api)).invoke(Unit).toList()
        }
        val ok = users()
        assertEquals(State.LoadingState, ok[0])
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), ((ok[1] as State.DataState<List<User>>).data).map { it.name })
        val down = serverDown { users() }
        // With the server down the flow gives exactly two states: loading, then one error.
        assertEquals(2, down.size)
        assertTrue(down[1] is State.ErrorState)
    }
}
