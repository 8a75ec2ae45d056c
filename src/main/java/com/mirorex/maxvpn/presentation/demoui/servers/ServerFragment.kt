/*
 * Lists servers grouped by country in a pull-to-refresh list, and on a tap saves the tapped group
 * as the selection and navigates back. Non-subscribers whose tapped group stays at or under a
 * remote-config quality cap first see a reward ad. The group waits in the reward callback object
 * and is picked when that ad closes. The isLoadAdsDone flag is shared by the tap, the reward
 * callback and a 15-second timer, so only one of them falls back to the interstitial preloaded in
 * initView.
 */
package com.mirorex.maxvpn.presentation.demoui.servers

import android.annotation.SuppressLint
import android.app.Activity
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.control.ads.Admod
import com.ads.control.funtion.AdCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.ServerSelection
import com.mirorex.maxvpn.data.network.ActionLog
import com.mirorex.maxvpn.data.network.DataManager
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.databinding.FragmentServersBinding
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectViewModel
import com.mirorex.maxvpn.presentation.demoui.connection.internalAds
import com.mirorex.maxvpn.utils.extension.beGone
import com.mirorex.maxvpn.utils.extension.beVisible
import com.mirorex.maxvpn.utils.extension.goBack
import com.lanlatix.cakevpn.BaseApplication
import com.obralix.ads.AdsModule
import com.obralix.ads.wrapper.RewardAdWrapper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class ServerFragment : Hilt_ServerFragment<FragmentServersBinding, ConnectViewModel>() {
    /**
     * Scoped to the nav_demo_ui navigation graph, so other destinations in that graph see the
     * selectedServer posted by actionPickServer.
     */
    override val mViewModel: ConnectViewModel by hiltNavGraphViewModels(R.id.nav_demo_ui)
    private lateinit var adapter: ServerAdapter

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle
    private var dialogAlertActionPickSer: MaterialDialog? = null
    /**
     * Filled asynchronously by loadInterstitialAd and null until that load succeeds; while null,
     * onLoadRewardFail picks the group without showing anything.
     */
    var mInterstitialAdsStartStop: InterstitialAd? = null
    // False only while a tap waits for its reward ad
    var isLoadAdsDone = true

    override fun layoutId() = R.layout.fragment_servers
    override fun subscribeData() {
    }

    override fun navigate(action: NavigatorAction) {
    }

    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_FREE = "Free"
        const val TYPE_VIP = "Vip"
        const val TYPE_OUR_FREE = "our_free"
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mDataBinding.rvServers.layoutManager = LinearLayoutManager(requireContext())
        // Subscribers pick directly; everyone else goes through a reward ad only when
        // isOverloadService returns true for the tapped group.
        adapter = ServerAdapter(prepareFakeServers()) {
            if (billingClientLifecycle.subscriptionStatus.value == true) {
                actionPickServer(it)
            } else {
                if (isOverloadService(it)) {
                    loadAds(it)
                } else
                    actionPickServer(it)
            }
        }
        mDataBinding.rvServers.adapter = adapter

        // Each new server list is regrouped and replaces the adapter contents wholesale.
        mViewModel.listServer.observe(viewLifecycleOwner) {
            adapter.updateList(getServerSelectionFromResponse(it))
        }

        mDataBinding.swServer.setOnRefreshListener {
            mViewModel.loadListServer()
        }

        mViewModel.loading.observe(viewLifecycleOwner) {
            it?.let { mDataBinding.swServer.isRefreshing = it }
        }
        loadInterstitialAd()
        loadReward()
    }

    private fun loadReward() {
        AdsModule.getInstance().initAds(requireActivity(), adsCallback)
    }

    private fun loadInterstitialAd() {
        Admod.getInstance().getInterstitalAds(
            requireActivity(),
            AdsModule.getInstance().internalAds,
            object : AdCallback() {
                override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                    super.onInterstitialLoad(interstitialAd)
                    mInterstitialAdsStartStop = interstitialAd
                }
            })
    }

    /**
     * A missing remote config gives -1, and any cap of zero or less means no ads. A cap equal to
     * Int.MAX_VALUE means ads for every group. Any other cap is checked per group: with cap 50,
     * qualities 30 and 40 give true (ad), while 30 and 60 give false.
     */
    private fun isOverloadService(servers: ArrayList<Server>): Boolean {
        val maxQuality = FirebaseRemoteConfigHelper.instance?.maxQualityCanShowAds ?: -1L
        if (maxQuality <= 0) {
            return false
        } else if (maxQuality == Int.MAX_VALUE.toLong()) {
            return true
        }
        return isOverloadServer(servers, maxQuality)
    }

    /**
     * True only when no server's quality exceeds maxQuality, so the first server above the cap
     * ends the loop with false; an empty list yields true.
     */
    private fun isOverloadServer(servers: ArrayList<Server>, maxQuality: Long): Boolean {
        var result = true
        for (server in servers) {
            if (server.quality > maxQuality) {
                result = false
                break
            }
        }
        return result
    }


    private val adsCallback = object : RewardAdWrapper.RewardAdsCallback {
        // Holds the group from the latest tap so that onAdClose and the interstitial fallback pick
        // it; addNewListServer replaces the contents rather than appending.
        var arrayList: MutableList<Server> = ArrayList()

        fun addNewListServer(collection: Collection<Server>) {
            arrayList.clear()
            arrayList.addAll(collection)
        }

        // Marking the load done stops the pending timer and any later onLoadRewardFail from
        // acting; the pick itself waits for onAdClose.
        override fun onLoadRewardComplete() {
            isLoadAdsDone = true
            hideAdsLoading()
            hideAlertDialog()
        }

        override fun onUserEarnedReward() {
        }

        // Picks whenever the reward ad closes; onUserEarnedReward does nothing, so earning the
        // reward is not checked.
        override fun onAdClose() {
            actionPickServer(arrayList)
        }

        override fun onLoadRewardFail() {
            // Only a tap waiting for its ad falls back (a failed preload has none waiting), and a
            // failed load is done too: the timeout does not run this again.
            if (isLoadAdsDone) return
            isLoadAdsDone = true
            mInterstitialAdsStartStop?.let {
                // If the activity is finishing or destroyed, this returns from onLoadRewardFail
                // without picking and without sending the failure action.
                activity?.let { currentActivity ->
                    if (currentActivity.isDestroyed || currentActivity.isFinishing) return
                    Admod.getInstance().forceShowInterstitial(
                        requireActivity(),
                        it, object : AdCallback() {
                            override fun onAdClosed() {
                                actionPickServer(arrayList)
                                hideAdsLoading()
                            }

                            override fun onAdFailedToShow(adError: AdError?) {
                                super.onAdFailedToShow(adError)
                                hideAdsLoading()
                                actionPickServer(arrayList)
                            }
                        }
                    )
                }
            } ?: run {
                // Without an interstitial to show, the tapped group is picked at once.
                hideAdsLoading()
                actionPickServer(arrayList)
            }
            BaseApplication.getInstance()
                .sendAction("VIEW_ADS_REWARD_FAIL", ActionLog.createErrorBundler("LOAD_ADS_REWARD_FAIL"))
        }
    }

    /**
     * The flag is cleared before the overlay and timer start, so both the timer and
     * onLoadRewardFail treat this tap as waiting.
     */
    private fun loadAds(arrayList: ArrayList<Server>) {
        isLoadAdsDone = false

        showAdsLoading()
        adsCallback.addNewListServer(arrayList)
        showRewardAd(requireActivity(), adsCallback)
    }

    private fun showAdsLoading() {
        mDataBinding.process.rlLoadingAds.beVisible()
        // Give up on the reward ad after 15 seconds and fall back to the interstitial
        lifecycleScope.launch(Dispatchers.IO) {
            delay(15000)
            // View work and the callback must run on the main thread. If the flag is still false
            // after 15000 ms, the overlay is hidden and onLoadRewardFail runs while the flag is
            // still false, so it takes the fallback path. After that, further reward ads are
            // stopped for this attempt.
            launch(Dispatchers.Main) {
                if (isLoadAdsDone) return@launch
                hideAdsLoading()
                adsCallback.onLoadRewardFail()
                AdsModule.getInstance().stopShowRewardAdsThisTime()
            }
        }
    }

    private fun showRewardAd(activity: Activity, rewardAdsCallback: RewardAdWrapper.RewardAdsCallback) {
        AdsModule.getInstance().showRewardAds(activity, rewardAdsCallback)
    }

    override fun hideAlertDialog() {
        dialogAlertActionPickSer?.dismiss()
    }

    internal fun hideAdsLoading() {
        mDataBinding.process.rlLoadingAds.beGone()
    }

    /**
     * The database write runs on the IO dispatcher, which is why postValue is used. The posted
     * server is the group's highest-quality one, or null for an empty list. Navigation back runs
     * on the main thread and only while the fragment is still attached to an activity.
     */
    internal fun actionPickServer(servers: List<Server>) {
        lifecycleScope.launch(Dispatchers.IO) {
            appDatabase.serverDao().insertServerAndSetSelected(servers.toCollection(ArrayList()))
            mViewModel.selectedServer.postValue(servers.maxByOrNull { server -> server.quality })
            withContext(Dispatchers.Main) {
                if (this@ServerFragment.activity != null)
                    goBack(this@ServerFragment)
            }
        }

    }

    private fun prepareFakeServers(): ArrayList<ServerSelection> {
        return arrayListOf()
    }


    /**
     * Also stops the refresh spinner. Servers are grouped by country_code in first-seen order, and
     * each group is sorted by descending quality. For example, US q5, DE q9, US q7 become US [q7,
     * q5] and DE [q9]. A null list yields an empty result. Index 0 is always present because every
     * group holds at least one server.
     */
    fun getServerSelectionFromResponse(serverList: ArrayList<Server>?): ArrayList<ServerSelection> {
        mDataBinding.swServer.isRefreshing = false
        val serversByCountry = LinkedHashMap<String, ArrayList<Server>>()
        serverList?.forEach {
            if (serversByCountry[it.country_code] == null) {
                serversByCountry[it.country_code] = arrayListOf<Server>(it)
            } else {
                serversByCountry[it.country_code]?.add(it)
            }
        }
        val selections = arrayListOf<ServerSelection>()
        serversByCountry.forEach {
            selections.add(
                ServerSelection(
                    country_code = it.value.sortedByDescending { server -> server.quality }[0].country_code,
                    servers = it.value.sortedByDescending { server -> server.quality }
                )
            )
        }
        // The final order follows each selection's country_name, not the order in which countries
        // first appeared.
        return selections.sortedBy { it.country_name }.toCollection(ArrayList())
    }

    /**
     * Only TYPE_VIP maps to 1; TYPE_FREE, TYPE_OUR_FREE and any other string map to 0.
     */
    private fun getKeyType(type: String): Int {
        return when (type) {
            TYPE_VIP -> 1
            else -> 0
        }
    }
}
