/*
 * Shows a premium subscription screen that switches between an introduction panel and a set of
 * plan buttons, driven by LiveData from the injected billing lifecycle object. onCreate attaches
 * that object to the fragment lifecycle. initView wires the clicks and observes both subscription
 * status and product details. When the user already subscribes, the screen is relabelled and
 * Continue opens the store's subscription management page. Otherwise Continue reveals the plans,
 * each of which starts a purchase for its offer token. Opening the store falls back through
 * several URIs when one cannot be handled.
 */
package com.mirorex.maxvpn.presentation.demoui.premium.gopremium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.android.billingclient.api.ProductDetails
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.billing.BillingClientLifecycle
import com.mirorex.maxvpn.databinding.FragmentGoPremiumBinding
import com.mirorex.maxvpn.presentation.base.BaseFragment
import com.mirorex.maxvpn.presentation.base.NavigatorAction
import com.mirorex.maxvpn.utils.extension.beGone
import com.mirorex.maxvpn.utils.extension.beVisible
import com.mirorex.maxvpn.utils.extension.goBack
import com.mirorex.maxvpn.utils.extension.setSafeOnClickListener
import com.obralix.ads.utils.DebugLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GoPremiumFragment :
    Hilt_GoPremiumFragment() {

    /**
     * Set by Hilt when the fragment attaches, so it is ready before onCreate and initView use it.
     */
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Scoped to the nav_demo_ui graph, so fragments in that graph share one instance while the
     * graph stays on the back stack.
     */
    override val mViewModel: GoPremiumViewModel by hiltNavGraphViewModels(R.id.nav_demo_ui)

    override fun layoutId(): Int = R.layout.fragment_go_premium

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not per view, so the billing object gets this
        // fragment's lifecycle events without being added twice on view recreation.
        lifecycle.addObserver(billingClientLifecycle)
    }

    override fun initView() {
        mDataBinding.apply {
            btBack.setSafeOnClickListener { goBack() }
            btContinue.setSafeOnClickListener {
                when {
                    // Status is read at click time; null and false both fall to the else branch
                    // and show the plans.
                    billingClientLifecycle.subscriptionStatus.value == true -> {
                        goToSubInGGplay()
                    }
                    else -> {
                        llIntroduction.beGone()
                        llPlans.beVisible()
                    }
                }
            }
            // Bound to viewLifecycleOwner so the observer is removed with the view and re-added
            // cleanly when the view is rebuilt.
            billingClientLifecycle.subscriptionStatus.observe(viewLifecycleOwner) {
                // Null means the status is not known yet, so the texts keep their layout defaults.
                if (it == null) return@observe
                titleBecomePremium.text =
                    if (it) getString(R.string.title_you_are_vip) else getString(R.string.go_premium)
                titleContinue.text =
                    if (it) getString(R.string.action_cancel_vip) else getString(R.string.continue_go_premium)
                // Only true forces the introduction back; on false the visible panel is left as it
                // is.
                if (it) {
                    btContinue.beVisible()
                    llIntroduction.beVisible()
                    llPlans.beGone()
                }
            }
            // Only the product keyed "sub_1" is read, and each of its offers is routed to a plan
            // button by the billing period of its first pricing phase.
            billingClientLifecycle.productsWithProductDetails.observe(viewLifecycleOwner) { productDetails ->
                productDetails?.let { products ->

                    products["sub_1"]?.let { productSubs ->
                        productSubs.subscriptionOfferDetails?.forEach { baseOffer ->
                            val pricingPhase = baseOffer.pricingPhases.pricingPhaseList[0]
                            // The period is an ISO 8601 duration, so "P3M" goes to bt3Month; if
                            // two offers share a period, the later one overwrites that button's
                            // price and click.
                            val billingPeriod = pricingPhase.billingPeriod
                            when (billingPeriod) {
                                "P1M" -> {
                                    bt1Month.enableSubOnView(
                                        price1Month,
                                        title1Month,
                                        pricingPhase,
                                        productSubs,
                                        baseOffer
                                    )
                                }
                                "P1W" -> {
                                }
                                "P1Y" -> {
                                    bt12Month.enableSubOnView(
                                        price12Month,
                                        title12Month,
                                        pricingPhase,
                                        productSubs,
                                        baseOffer
                                    )
                                }
                                "P3M" -> {
                                    bt3Month.enableSubOnView(
                                        price3Month,
                                        title3Month,
                                        pricingPhase,
                                        productSubs,
                                        baseOffer
                                    )
                                }
                                "P6M" -> {
                                    bt6Month.enableSubOnView(
                                        price6Month,
                                        title6Month,
                                        pricingPhase,
                                        productSubs,
                                        baseOffer
                                    )
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * If no activity can handle the view intent, startActivity throws, the error is logged and the
     * general account page is tried instead.
     */
    private fun goToSubInGGplay() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?sku=${billingClientLifecycle.skuSub()}&package=com.mirorex.maxvpnsuper")
                )
            )
        } catch (e: Throwable) {
            DebugLog.loge(e)
            openSettingUserInChPlay()
        }
    }

    /**
     * Each URI is tried only when the one before it throws: account page, then the market scheme,
     * then the web details page.
     */
    private fun openSettingUserInChPlay() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account?utm_source=google&utm_medium=account&utm_campaign=my-account")
                )
            )
        } catch (e: Throwable) {
            DebugLog.loge(e)
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.mirorex.maxvpnsuper")
                    )
                )
            } catch (e: Throwable) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.mirorex.maxvpnsuper"
                        )
                    )
                )
            }
        }
    }

    /**
     * Makes a plan visible and binds it to one offer; a later call on the same button replaces its
     * price text and click listener. A null phase sets the price text to null.
     */
    private fun View.enableSubOnView(
        price: TextView,
        title: View,
        pricingPhase: ProductDetails.PricingPhase?,
        productSubs: ProductDetails,
        baseOffer: ProductDetails.SubscriptionOfferDetails
    ) {
        title.beVisible()
        price.beVisible()
        price.text = pricingPhase?.formattedPrice
        // requireActivity runs on tap, so the purchase flow launches from whichever activity hosts
        // the fragment then.
        setSafeOnClickListener {
            billingClientLifecycle.subAction(
                productSubs,
                baseOffer.offerToken,
                requireActivity()
            )
        }
    }

    /**
     * Left empty; all observation happens in initView.
     */
    override fun subscribeData() {
    }

    /**
     * Navigator actions are ignored on this screen.
     */
    override fun navigate(action: NavigatorAction) = Unit
}
