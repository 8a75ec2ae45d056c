/*
 * Runs a screen where the user watches a reward ad to receive extra free VPN traffic, and where
 * subscription offers are listed as buttons. initView wires the buttons and preloads an
 * interstitial and a reward ad. A tap on the more-data button clears isLoadAdsDone, shows a
 * loading overlay and starts a 15-second timer. The shared reward callback then either grants
 * traffic through addDataForUser or falls back to the interstitial. addDataForUser may set
 * showConfirm, which onResume turns into a dialog offering to reset the VPN config. Billing
 * LiveData fill the subscription buttons and close the screen once a subscription is active.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.moredata

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ads.control.ads.Admod
import com.ads.control.funtion.AdCallback
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.data.entity.VPNTraffic
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.network.ActionLog
import com.mirorex.maxvpn.data.network.DataCalculatorVpn
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.databinding.FragmentGetMoreDataBinding
import com.mirorex.maxvpn.presentation.AppService
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import com.mirorex.maxvpn.presentation.base.BaseFragment
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import com.mirorex.maxvpn.presentation.demoui.connection.internalAds
import com.mirorex.maxvpn.utils.extension.beGone
import com.mirorex.maxvpn.utils.extension.beVisible
import com.mirorex.maxvpn.utils.extension.goBack
import com.mirorex.maxvpn.utils.extension.safeNavigate
import com.mirorex.maxvpn.utils.extension.setSafeOnClickListener
import com.mirorex.maxvpn.utils.extension.toast
import com.lanlatix.cakevpn.BaseApplication
import com.obralix.ads.AdsModule
import com.obralix.ads.utils.DebugLog
import com.obralix.ads.wrapper.RewardAdWrapper
import dagger.hilt.android.AndroidEntryPoint
import de.blinkt.openvpn.core.VpnStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreDataFragment : Hilt_MoreDataFragment() {

    /**
     * Scoped to the nav_demo_ui graph, so fragments in that graph share one instance.
     */
    override val mViewModel: MoreDataViewModel by hiltNavGraphViewModels(R.id.nav_demo_ui)

    /**
     * Set from a background coroutine in addDataForUser and read in onResume, which clears it so
     * the dialog appears once per reward.
     */
    private var showConfirm = false
    /**
     * Fallback shown when the reward ad fails. It is replaced by each load and reloaded after it
     * is closed or fails to show.
     */
    var mInterstitialAdsStartStop: InterstitialAd? = null
    // False only while a tap waits for its reward ad
    var isLoadAdsDone = true

    @Inject
    lateinit var appData: AppDatabase

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var mDataCalculatorVpn: DataCalculatorVpn

    /**
     * One callback serves three callers: the preload in loadReward, the show in showRewardAd, and
     * the timeout in showAdsLoading, which calls onLoadRewardFail directly.
     */
    private val adsCallback = object : RewardAdWrapper.RewardAdsCallback {
        override fun onUserEarnedReward() {
            addDataForUser()
        }

        // Marking the wait as done here makes the pending timeout do nothing.
        override fun onLoadRewardComplete() {
            isLoadAdsDone = true
            hideAdsLoading()
            hideAlertDialog()
        }

        override fun onLoadRewardFail() {
            // Only a tap waiting for its ad falls back (a failed preload has none waiting), and a
            // failed load is done too: the timeout does not run this again.
            if (isLoadAdsDone) return
            isLoadAdsDone = true
            // The interstitial fallback runs only if one has loaded and the fragment is still
            // attached; otherwise only the failure event below is sent.
            if (mInterstitialAdsStartStop != null && activity != null) {
                requireActivity().let {
                    // This return leaves onLoadRewardFail entirely, so the failure event at the
                    // end is not sent for a finishing activity.
                    if (it.isDestroyed || it.isFinishing) return

                    Admod.getInstance().forceShowInterstitial(
                        requireActivity(),
                        mInterstitialAdsStartStop,
                        object : AdCallback() {
                            override fun onAdClosed() {
                                hideAdsLoading()
                                // Closing the interstitial grants the same reward as a completed
                                // reward ad; a new one is loaded for the next fallback.
                                addDataForUser()
                                loadInterstitialAd()
                            }

                            // A failed show grants no reward. The user gets an error dialog and a
                            // fresh interstitial is requested.
                            override fun onAdFailedToShow(adError: AdError?) {
                                super.onAdFailedToShow(adError)
                                hideAdsLoading()
                                loadInterstitialAd()
                                showAlertDialog(StringUtils.getString(R.string.err_load_ads_fail))
                            }

                        })
                }
            }
            // Logged for every failure that gets past the early returns, whether or not a fallback
            // was shown.
            BaseApplication.getInstance().sendAction(
                "VIEW_ADS_REWARD_FAIL", ActionLog.createErrorBundler("LOAD_ADS_REWARD_FAIL")
            )

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle rather than the view's, so the billing observer
        // outlives view recreation.
        lifecycle.addObserver(billingClientLifecycle)
    }

    override fun onResume() {
        super.onResume()
        // The dialog is deferred until the fragment is resumed, because the flag may be set by a
        // coroutine while the fragment is not in front.
        if (showConfirm) {
            showConfirm = false
            showDialogConfirmResetNetwork()
        }
    }


    /**
     * Nothing from the view model is observed; all observation is of billing data in initView.
     */
    override fun subscribeData() {

    }

    override fun initView() {
        mDataBinding.let { binding ->
            binding.btBack.setSafeOnClickListener {
                // Pops back to connectFragment and keeps it on the stack.
                findNavController().popBackStack(R.id.connectFragment, false)
            }
            binding.btGoPremium.setSafeOnClickListener {
                this.safeNavigate(MoreDataFragmentDirections.actionMoreDataFragmentToGoPremiumFragment())
            }
            binding.btnMoreData.setSafeOnClickListener {
                BaseApplication.getInstance().sendAction(
                    "VIEW_ADS_REWARD",
                    Bundle()
                )
                // Without a network, no overlay or timer is started and isLoadAdsDone stays true.
                if (!NetworkUtils.isConnected()) {

                    BaseApplication.getInstance().sendAction(
                        "VIEW_ADS_REWARD_FAIL", ActionLog.createErrorBundler("NO_INTERNET")
                    )

                    showAlertDialog(getString(R.string.txt_msg_no_internet))
                } else {
                    // The flag is cleared before the overlay and the timer start, so the timer
                    // sees this tap as still waiting.
                    isLoadAdsDone = false
                    showAdsLoading()
                    showRewardAd(requireActivity(), adsCallback)
                }
            }

            billingClientLifecycle.productsWithProductDetails.observe(viewLifecycleOwner) {
                // VIP users get no subscription buttons filled in.
                if (PreferenceHelper.isVipUser) return@observe
                // Only the product with id "sub_1" is used. A missing product hides the premium
                // title.
                val productSubs = it?.get("sub_1")
                binding.titleBecomePremium.visibility = if (productSubs == null) View.GONE else View.VISIBLE
                productSubs?.let { productSubs ->
                    productSubs.subscriptionOfferDetails?.let { subscriptionOfferDetails ->
                        subscriptionOfferDetails.forEach { baseOffer ->
                            val pricingPhase: ProductDetails.PricingPhase =
                                baseOffer.pricingPhases.pricingPhaseList[0]

                            // Weekly ("P1W") and unlisted periods fill no button. If two offers
                            // share a period, the later one in the list overwrites the earlier
                            // one's text, price and click handler.
                            when (pricingPhase.billingPeriod) {
                                "P1W" -> {}
                                "P1M" -> enableSubOnView(
                                    binding.btn1Monthly.rlPremium,
                                    binding.btn1Monthly.tvDetail,
                                    binding.btn1Monthly.price,
                                    pricingPhase,
                                    productSubs,
                                    baseOffer,
                                    R.string.monthly_premium_subscription
                                )
                                "P3M" -> enableSubOnView(
                                    binding.btn3Monthly.rlPremium,
                                    binding.btn3Monthly.tvDetail,
                                    binding.btn3Monthly.price,
                                    pricingPhase,
                                    productSubs,
                                    baseOffer,
                                    R.string.three_month_premium_subscription
                                )
                                "P6M" -> enableSubOnView(
                                    binding.btn6Monthly.rlPremium,
                                    binding.btn6Monthly.tvDetail,
                                    binding.btn6Monthly.price,
                                    pricingPhase,
                                    productSubs,
                                    baseOffer,
                                    R.string.six_month_premium_subscription
                                )
                                "P1Y" -> enableSubOnView(
                                    binding.btn12Monthly.rlPremium,
                                    binding.btn12Monthly.tvDetail,
                                    binding.btn12Monthly.price,
                                    pricingPhase,
                                    productSubs,
                                    baseOffer,
                                    R.string.yearly_premium_subscription
                                )

                            }
                            DebugLog.loge(baseOffer)
                        }
                    }

                }
            }

            // Only a true status closes the screen; null and false are ignored.
            billingClientLifecycle.subscriptionStatus.observe(viewLifecycleOwner) {
                if (it != null && it) {
                    goBack()
                }
            }
        }

        // Both ads are preloaded here so that a tap usually finds one ready.
        loadInterstitialAd()
        loadReward()
    }

    private fun loadReward() {
        // A failed preload reaches onLoadRewardFail while isLoadAdsDone is still true, so it
        // returns early without a fallback.
        AdsModule.getInstance().initAds(requireActivity(), adsCallback)
    }

    private fun loadInterstitialAd() {
        Admod.getInstance().getInterstitalAds(
            requireActivity(),
            AdsModule.getInstance().internalAds,
            object : AdCallback() {
                override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                    super.onInterstitialLoad(interstitialAd)
                    // A null result overwrites the previous ad, which disables the fallback until
                    // the next successful load.
                    mInterstitialAdsStartStop = interstitialAd
                }
            })
    }

    /**
     * Shows one subscription row with its label and formatted price. A tap starts the purchase
     * with this offer's token.
     */
    internal fun enableSubOnView(
        rlPremium: RelativeLayout,
        tvDetail: TextView,
        price: TextView,
        pricingPhase: ProductDetails.PricingPhase,
        productSubs: ProductDetails,
        baseOffer: ProductDetails.SubscriptionOfferDetails,
        idString: Int
    ) {
        rlPremium.beVisible()
        tvDetail.setText(getString(idString))
        price.setText(pricingPhase.formattedPrice)
        rlPremium.setSafeOnClickListener {
            billingClientLifecycle.subAction(
                productSubs,
                baseOffer.offerToken,
                activity = requireActivity()
            )
        }
    }

    private fun showAdsLoading() {
        mDataBinding.process.rlLoadingAds.beVisible()

        // Give up on the reward ad if it has not loaded within 15 seconds
        lifecycleScope.launch(Dispatchers.IO) {
            delay(15 * 1000L)
            launch(Dispatchers.Main) {
                // Still waiting after 15 s: onLoadRewardFail runs while the flag is false, so it
                // does not return early and runs the interstitial fallback. The module is then
                // told to stop showing the reward ad for this attempt.
                if (!isLoadAdsDone) {
                    hideAdsLoading()
                    adsCallback.onLoadRewardFail()
                    AdsModule.getInstance().stopShowRewardAdsThisTime()

                }
            }
        }
    }

    private fun showRewardAd(
        activity: Activity,
        rewardAdsCallback: RewardAdWrapper.RewardAdsCallback,
    ) {
        AdsModule.getInstance().showRewardAds(activity, rewardAdsCallback)
    }

    /**
     * Called when a reward is earned or when the fallback interstitial is closed. It first ends
     * the waiting state and clears any overlay or dialog.
     */
    internal fun addDataForUser() {
        isLoadAdsDone = true
        hideAdsLoading()
        hideAlertDialog()

        // GlobalScope lets the traffic be added even if the fragment is destroyed before the work
        // finishes.
        GlobalScope.launch {
            val rewardSize = FirebaseRemoteConfigHelper.instance?.getTrafficRewards ?: 0L
            // A remote value of 50 gives 50 × 1024 × 1024 = 52,428,800. A value of zero or less,
            // or a missing config, uses VPNTraffic.TRAFFIC_REWARDS instead.
            val rewardsPackage = if (rewardSize > 0L) rewardSize * 1024 * 1024 else VPNTraffic.TRAFFIC_REWARDS
            mDataCalculatorVpn.addDataFree(rewardsPackage)
        }

        this.lifecycleScope.launch(Dispatchers.IO) {
            // Runs the database lookup off the main thread. A connected VPN on a free-config
            // server flags the switch dialog for the next onResume.
            appData.serverDao().getSelectedServer()?.let {
                if (VpnStatus.isConnected() && it.isConfigFree)
                    showConfirm = true
            }
        }
        BaseApplication.getInstance().sendAction(
            "VIEW_ADS_REWARD_SUCCESS", Bundle()
        )
        toast(getString(R.string.reward_received))
    }

    /**
     * The switch action sends RESET_CONFIG_DATA to AppService and leaves the screen; the later
     * action only dismisses the dialog.
     */
    private fun showDialogConfirmResetNetwork() {
        showConfirmDialog(
            getString(R.string.reward_received),
            getString(R.string.content_swith_to_unlimit_speed),
            getString(R.string.action_switch_to_unlimit),
            { dialog, _ ->
                dialog.dismiss()
                AppService.sendMsg("RESET_CONFIG_DATA", requireContext())
                goBack()
            },
            getString(R.string.action_late),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Called from several paths, including the timeout, callbacks and addDataForUser; hiding an
     * already hidden overlay has no further effect.
     */
    internal fun hideAdsLoading() {
        mDataBinding.process.rlLoadingAds.beGone()
    }


    override fun layoutId(): Int {
        return R.layout.fragment_get_more_data
    }

    override fun navigate(action: NavigatorAction) {

    }
}
