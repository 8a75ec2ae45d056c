/*
 * Robolectric tests of billing on DemoUIActivity. They cover the go-premium plan prices and a
 * purchase that ends cancelled, VIP and no-ads purchases and their order sync to the backend, and
 * a 408 that ends VIP. A last test maps every BillingResponseCode to exactly one class of
 * BillingResponse. Purchases are fed through BillingClient.setTestPurchases, and after each test
 * they are cleared, the activity is torn down and singletons are reset.
 */
package com.mirorex.maxvpn

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.mirorex.maxvpn.billing.BillingResponse
import com.mirorex.maxvpn.data.entity.SubBodyParam
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.network.RetrofitManager
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import com.mirorex.maxvpn.presentation.demoui.connection.ConnectFragment
import com.mirorex.maxvpn.presentation.demoui.premium.gopremium.GoPremiumFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    /**
     * Kept so that reset can take the activity through pause, stop and destroy. It stays null when
     * a test never opened the activity.
     */
    private var controller: ActivityController<DemoUIActivity>? = null

    @After fun reset() {
        BillingClient.setTestPurchases(null)
        controller?.pause()?.stop()?.destroy()
        resetSingletons()
    }

    /**
     * Builds a Purchase from its JSON: product, order, a token derived from the order, a fixed
     * time, and purchaseState 0, meaning purchased.
     */
    private fun purchase(product: String, order: String) = Purchase(
        JSONObject().put("productId", product).put("orderId", order).put("purchaseToken", "token-$order")
            .put("purchaseTime", 1700000000000L).put("purchaseState", 0).toString(), "signature"
    )

    private fun startAtConnect(): ConnectFragment {
        PreferenceHelper.setAgreeTermAndPrivacy(true)
        controller = Robolectric.buildActivity(DemoUIActivity::class.java).setup()
        return controller!!.get().shown()
    }

    @Test
    fun goPremiumListsThePlansWithPricesAndBuyingEndsUnpaid() {
        startAtConnect().mDataBinding.btGoPremium.performClick()
        val premium = controller!!.get().shown<GoPremiumFragment>()
        with(premium.mDataBinding) {
            // Continue reveals the plan list. Prices fill in later from the product query, so the
            // test waits on the last one.
            btContinue.performClick()
            assertEquals(View.VISIBLE, llPlans.visibility)
            waitUntil { price12Month.text.isNotEmpty() }
            // Prices are listed in plan order: 1, 3, 6 and 12 months.
            assertEquals(listOf("$4.99", "$12.99", "$22.99", "$39.99"),
                listOf(price1Month, price3Month, price6Month, price12Month).map { it.text.toString() })

            bt3Month.performClick()
            // A lambda, so every call reads ShadowLog again and sees newly logged lines.
            val logs = { ShadowLog.getLogsForTag("BillingLifecycle").map { it.msg } }
            // the flow opens, then the stand-in ends it unpaid (USER_CANCELED)
            waitUntil { logs().any { it.startsWith("onPurchasesUpdated: ${BillingResponseCode.USER_CANCELED}") } }
            // The flow was launched with OK before it was cancelled. The trailing space is part of
            // the logged message.
            assertTrue(logs().contains("launchBillingFlow: BillingResponse ${BillingResponseCode.OK} "))
            // A cancelled purchase leaves the user free and the title unchanged.
            assertFalse(PreferenceHelper.isVipUser)
            assertEquals(premium.getString(R.string.go_premium), titleBecomePremium.text)
        }
    }

    @Test
    fun purchasesStoreVipAndNoAdsHideTheQuotaRowsAndSyncTheOrder() {
        BillingClient.setTestPurchases(listOf(purchase("sub_1", "GPA.0001-VIP"), purchase("remove_ads_super", "GPA.0002-ADS")))
        val connect = startAtConnect()
        // The two purchases set both flags: sub_1 gives VIP and remove_ads_super gives no ads.
        waitUntil { PreferenceHelper.isVipUser && PreferenceHelper.isNoAds }
        // For such a user the remaining-data and get-more-data rows are hidden.
        waitUntil { connect.mDataBinding.llRemaining.visibility == View.GONE && connect.mDataBinding.llGetMoreData.visibility == View.GONE }
        waitUntil { lastPosted("api/updateSubscription").contains("\"order_id\":\"GPA.0001-VIP\"") }

        // a new order replaces the stored one: the old one is ended, the new one synced
        BillingClient.setTestPurchases(listOf(purchase("sub_1", "GPA.0004-NEW")))
        // queryPurchases reads the purchases again, so the test can swap them without restarting
        // the activity.
        connect.billingClientLifecycle.queryPurchases()
        waitUntil { lastPosted("api/updateSubscription").contains("GPA.0004-NEW") }
        // The replaced order is ended on the backend while the new one is synced.
        assertTrue(lastPosted("api/endSubscription").contains("\"order_id\":\"GPA.0001-VIP\""))

        // checkVip's query once the subscription is gone from Play: VIP ends
        BillingClient.setTestPurchases(null)
        // With no purchases returned, the VIP check finds no subscription and clears the flag.
        connect.billingClientLifecycle.queryPurchases()
        waitUntil { !PreferenceHelper.isVipUser }
    }

    @Test
    fun a408FromTheBackendEndsVip() {
        BillingClient.setTestPurchases(listOf(purchase("sub_1", "GPA.0003-END")))
        val connect = startAtConnect()
        // The test needs both the order synced and a server to request a config for.
        waitUntil { lastPosted("api/updateSubscription").contains("GPA.0003-END") && connect.currentServer != null }
        // the backend ends the order
        runBlocking(Dispatchers.IO) {
            // Ending the order on the stub makes the next config request for that order answer
            // 408.
            RetrofitManager.getInstance().getApiInterface().endSubscription(SubBodyParam(order_id = "GPA.0003-END"))
        }
        connect.mViewModel.loadConfigServer(connect.currentServer)
        // The first element of statusLoadConfig holds the backend code.
        waitUntil { connect.mViewModel.statusLoadConfig.value?.first == 408 }
        assertFalse(PreferenceHelper.isVipUser)
        assertNull(io { AppDatabase.getInstance(connect.requireContext()).billingDao().getSkuPurchased() })
    }

    @Test
    fun billingResponsesAreClassified() {
        // Returns the indices of the true flags in the order isOk, canFailGracefully,
        // isRecoverableError, isNonrecoverableError, isTerribleFailure. For example, USER_CANCELED
        // must give [4].
        fun classes(code: Int) = BillingResponse(code).run {
            listOf(isOk, canFailGracefully, isRecoverableError, isNonrecoverableError, isTerribleFailure)
                .withIndex().filter { it.value }.map { it.index }
        }
        // Codes are read by field name through reflection, so the table lists names and never
        // hard-codes numbers.
        val c = BillingResponseCode::class.java
        mapOf(
            listOf(0) to listOf("OK"),
            listOf(1) to listOf("ITEM_ALREADY_OWNED"),
            listOf(2) to listOf("ERROR", "SERVICE_DISCONNECTED"),
            listOf(3) to listOf("SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE", "DEVELOPER_ERROR"),
            listOf(4) to listOf("ITEM_UNAVAILABLE", "FEATURE_NOT_SUPPORTED", "ITEM_NOT_OWNED", "USER_CANCELED"),
        ).forEach { (expected, names) ->
            names.forEach { assertEquals(it, expected, classes(c.getField(it).getInt(null))) }
        }
    }
}
