/*
 * Wraps the Play Billing client in one app-wide lifecycle observer. onCreate builds the client and
 * connects, and a successful setup starts the product-detail and owned-purchase queries. Details
 * from the in-app and subscription queries are merged into one Hashtable published as LiveData,
 * which callers use to pick a ProductDetails for subAction. Owned purchases, whether from
 * queryPurchases or from onPurchasesUpdated after a purchase flow, all pass through
 * processPurchases. It derives the VIP and no-ads flags, consumes or acknowledges new purchases,
 * and stores subscriptions locally and on the server. The flags live both in LiveData and in
 * PreferenceHelper, which also supplies their starting values.
 */
package com.mirorex.maxvpn.billing

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.mirorex.maxvpn.data.entity.BillingPurchaseDetails
import com.mirorex.maxvpn.data.entity.SubBodyParam
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.network.RetrofitManager
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.App
import com.lanlatix.cakevpn.BaseApplication
import com.obralix.ads.utils.DebugLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Hashtable
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Only getInstance can build this class, so every caller shares one client, one purchases flow and
 * the same LiveData. externalScope uses a SupervisorJob, so a failing processing coroutine does
 * not cancel the ones launched later.
 */
@Singleton
class BillingClientLifecycle private constructor(
    private val applicationContext: Context,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesResponseListener {

    /**
     * Null until onCreate or queryPurchases builds it. onCreate replaces any client that already
     * exists.
     */
    private var billingClient: BillingClient? = null
    /**
     * Backing flow for purchases. Only processPurchases writes it, and only for a non-empty list
     * after that list's flags are computed.
     */
    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())

    // This will emit the status of subscription
    val subscriptionStatus = MutableLiveData(PreferenceHelper.isVipUser)
    /**
     * True when a PURCHASED item from LIST_OF_ITEM is owned. It starts from the stored preference,
     * so observers get a value before billing answers.
     */
    val clearAdsStatus = MutableLiveData(PreferenceHelper.isNoAds)

    // List current purchases
    val purchases: StateFlow<List<Purchase>> = _purchases.asStateFlow()

    // ProductDetails for all known SKUs.
    val productsWithProductDetails =
        MutableLiveData<Hashtable<String, ProductDetails>>(Hashtable())

    /**
     * Each call builds a new client with this object as the purchase listener. Pending purchases
     * are enabled, so a purchase can arrive in a non-PURCHASED state, and processPurchases does
     * not count that state as owned.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Log.d(TAG, "ON_CREATE")
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // startConnection is asynchronous. Its result arrives in onBillingSetupFinished, which
        // starts all queries.
        billingClient?.let { billingClient ->
            if (!billingClient.isReady) {
                Log.d(TAG, "BillingClient: Start connection...")
                billingClient.startConnection(this)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "ON_DESTROY")
        // The connection is ended only if it became ready. The billingClient reference is not
        // cleared here.
        billingClient?.let { billingClient ->
            if (billingClient.isReady) {
                Log.d(TAG, "BillingClient can only be used once -- closing connection")
                billingClient.endConnection()
            }
        }
    }

    /**
     * Queries start only on OK. Any other setup code is just logged, and nothing here retries the
     * connection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready. You can query purchases here.
            // This doesn't mean that your app is set up correctly in the console -- it just
            // means that you have a connection to the Billing service.
            querySkuDetails()
            queryPurchases()
            queryHistoryPurchases()
        }
    }

    /**
     * Only logged. A new connection attempt happens later, when queryPurchases finds the client
     * not ready or when onCreate runs again.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    /**
     * Requests the [ProductDetails] of the in-app items and of the subscriptions.
     * The results arrive in [onProductDetailsResponse].
     */
    private fun querySkuDetails() {
        // Sends two separate requests, each holding a single product type. Both responses arrive
        // in onProductDetailsResponse and add to the same map.
        val billingClient = billingClient ?: return
        run {
            val params = QueryProductDetailsParams.newBuilder()
            val productList = ArrayList<QueryProductDetailsParams.Product>()

            // Every id in LIST_OF_ITEM is requested as INAPP, for example remove_ads_super.
            LIST_OF_ITEM.iterator().forEach { product ->
                val productId = product
                val productType = BillingClient.ProductType.INAPP
                val productItem =
                    QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(productType).build()
                productList.add(productItem)
            }

            billingClient.queryProductDetailsAsync(
                params.setProductList(productList).build(),
                this
            )
        }

        run {
            val params = QueryProductDetailsParams.newBuilder()
            val productList = ArrayList<QueryProductDetailsParams.Product>()

            // Every id in LIST_OF_PRODUCTS is requested as SUBS, for example sub_1.
            LIST_OF_PRODUCTS.iterator().forEach { product ->
                val productId = product
                val productType = BillingClient.ProductType.SUBS
                val productItem =
                    QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(productType).build()
                productList.add(productItem)
            }
            Log.i(TAG, "queryProductDetailsAsync");
            // apply returns the builder, so build() sees the product list just as in the in-app
            // request above.
            billingClient.queryProductDetailsAsync(
                params.apply { setProductList(productList) }.build(), this
            )
        }
    }

    /**
     * Runs once per request, so one querySkuDetails call leads to two calls here. Each call adds
     * its products to the existing map instead of replacing it, and an entry is keyed by
     * productId. For example, the INAPP reply stores remove_ads_super and the SUBS reply then adds
     * sub_1 beside it.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        DebugLog.loge("onProductDetailsResponse---------")
        DebugLog.loge(productDetailsList)
        val response = BillingResponse(billingResult.responseCode)
        val debugMessage = billingResult.debugMessage
        when {
            response.isOk -> {
                // An OK reply with an empty list means none of the requested ids were returned. In
                // that case the map keeps its earlier entries.
                if (productDetailsList.isEmpty()) {
                    Log.e(
                        TAG,
                        "onProductDetailsResponse: " +
                                "Found null ProductDetails. " +
                                "Check to see if the products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    // The same Hashtable instance is changed in place and then posted again.
                    // postValue allows this from the billing callback thread. If the value had
                    // been set to null, nothing is stored.
                    productsWithProductDetails.value?.let {
                        for (productDetails in productDetailsList) {
                            it[productDetails.productId] = productDetails
                        }
                        productsWithProductDetails.postValue(it)
                    }
                }
            }
            // BillingResponse decides which codes land in this branch. The branch only changes the
            // log level.
            response.isTerribleFailure -> {
                // These response codes are not expected.
                Log.wtf(TAG, "onProductDetailsResponse: $response $debugMessage")
            }
            else -> {
                Log.e(TAG, "onProductDetailsResponse: $response $debugMessage")
            }
        }
    }

    /**
     * Queries the owned subscriptions and in-app items and processes them together.
     */
    fun queryPurchases() {
        // Builds a client if none exists yet, so this method can run before onCreate. The client
        // is not connected until the readiness check below.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(applicationContext)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        val billingClient = billingClient ?: return

        // startConnection returns at once, and the two queries below are issued without waiting
        // for the setup result.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
            billingClient.startConnection(this)
        }
        // Each callback-based query is wrapped as an Observable that emits its list once and then
        // completes. The BillingResult of the query is ignored.
        val observable_subs = Observable.create<List<Purchase>> { emitter ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            ) { _, p1 ->
                emitter.onNext(p1)
                emitter.onComplete()
            }
        }
        val observable_inapp = Observable.create<List<Purchase>> { emitter ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            ) { _, p1 ->
                emitter.onNext(p1)
                emitter.onComplete()
            }
        }

        // combineLatest waits until both sources have emitted. Since each source emits once, the
        // merged list is built once. For example, one sub_1 purchase and one remove_ads_super
        // purchase give a two-element list with subscriptions first.
        Observable.combineLatest(
            observable_subs,
            observable_inapp
        ) { t1: List<Purchase>, t2: List<Purchase> ->
            ArrayList<Purchase>().apply {
                addAll(t1)
                addAll(t2)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread. processPurchases then moves the per-purchase work into
                // externalScope.
                processPurchases(it)
            }, {
                // After the error action is sent, the purchases are handled as an empty list,
                // which clears the VIP flag and its preference.
                App.app.sendAction(ERROR, Bundle())
                DebugLog.loge(it)
                processPurchases(mutableListOf())
            })
    }

    /**
     * Receives results only from queries that pass this object as their listener. queryPurchases
     * uses lambdas instead and calls processPurchases through the Rx chain.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {
        processPurchases(purchasesList)
    }

    /**
     * Only an OK result reaches processPurchases, and a null list is passed on and then dropped
     * there. Cancel, developer error and already-owned are only logged, so an already-owned item
     * is not reprocessed here. Any other code produces no output beyond the log line above.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onPurchasesUpdated: $responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list")
                    processPurchases(null)
                } else {
                    processPurchases(purchases)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
            }
        }
    }

    /**
     * Updates the VIP and no-ads state from the purchases, consumes or acknowledges
     * new purchases and sends the list to the StateFlow so that UI can be updated.
     */
    private fun processPurchases(purchasesList: MutableList<Purchase>?) {
        DebugLog.loge(purchasesList)
        // A null list returns early. isUnchangedPurchaseList returns false for every list, so any
        // non-null list is processed.
        if (purchasesList == null || isUnchangedPurchaseList(purchasesList)) {
            Log.d(TAG, "processPurchases: Purchase list has not changed")
            return
        }
        // An empty list clears only the VIP LiveData and preference. clearAdsStatus, the no-ads
        // preference and the purchases flow keep their earlier values.
        if (purchasesList.isEmpty()) {
            subscriptionStatus.postValue(false)
            PreferenceHelper.isVipUser = false
        } else {
            // The rest runs after processPurchases returns, so logAcknowledgementStatus can log
            // before the flags and the flow change.
            externalScope.launch {
                // Both flags can only turn true inside the loop. Any owned sub_1 makes isVip true,
                // and any owned remove_ads_super makes isNoAds true, whatever their position in
                // the list.
                var isVip = false
                var isNoAds = false
                purchasesList.forEach { purchase->
                    val productId = JSONObject(purchase.originalJson).optString("productId")
                    // Non-PURCHASED states, such as pending, count for no flag, are not stored,
                    // and are not acknowledged or consumed.
                    val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    // Each owned subscription is also saved and synced through updatePurchaseData,
                    // which runs in its own coroutine.
                    if (isPurchased && containProduct(productId)) {
                        isVip = true
                        storePurchaseResultsLocally(purchase)
                    }
                    if (isPurchased && containItem(productId)) {
                        isNoAds = true
                    }
                    if (isPurchased && !purchase.isAcknowledged) {
                        // An unacknowledged remove_ads_super purchase is consumed, which lets it
                        // be bought again. Any other unacknowledged purchase is acknowledged.
                        // consumePurchase is the suspending extension, so this coroutine waits for
                        // it before moving to the next purchase.
                        if (AUTO_CONSUME_SKUS.contains(productId)) {
                            val consumeParams =
                                ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            this@BillingClientLifecycle.billingClient?.consumePurchase(consumeParams)
                        } else {
                            try {
                                acknowledgePurchase(purchase.purchaseToken, productId)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // These posts sit inside the loop, so observers may see values from partway
                    // through the list. After the last purchase the values hold the result for the
                    // whole list. Comparing against value skips repeated posts, though value can
                    // lag behind a postValue that is still pending.
                    if (subscriptionStatus.value != isVip) {
                        subscriptionStatus.postValue(isVip)
                    }
                    if (clearAdsStatus.value != isNoAds) {
                        clearAdsStatus.postValue(isNoAds)
                    }
                    PreferenceHelper.isVipUser = isVip
                    PreferenceHelper.isNoAds = isNoAds
                }
                // Emitted after every purchase is handled, so collectors see the list only once
                // the flags are set.
                _purchases.emit(purchasesList)
            }
        }
        // Runs for empty and non-empty lists alike and only writes counts to the log.
        logAcknowledgementStatus(purchasesList)
    }


    /**
     * Check if it's a known item
     */
    private fun containItem(productID: String): Boolean {
        // TextUtils.equals also accepts null, so an empty or missing productId from optString
        // simply finds no match.
        return LIST_OF_ITEM.any { TextUtils.equals(it, productID) }
    }

    /**
     * Check if it's a known product
     */
    private fun containProduct(productID: String): Boolean {
        return LIST_OF_PRODUCTS.any { TextUtils.equals(it, productID) }
    }

    /**
     * Stores the details of a subscription purchase in the local database and syncs them.
     */
    private fun storePurchaseResultsLocally(purchase: Purchase) {
        // A null orderId becomes an empty string. updatePurchaseData then stores the record but
        // skips updateSubscription for it.
        val billingPurchase = BillingPurchaseDetails().also {
            it.purchaseToken = purchase.purchaseToken
            it.orderID = purchase.orderId ?: ""
            it.purchaseTime = purchase.purchaseTime
            it.originalJson = purchase.originalJson
        }
        DebugLog.loge("processPurchases : update new subscription")
        updatePurchaseData(billingPurchase)
    }

    /**
     * Compares the new purchase against the record returned by getSkuPurchased. Any work here runs
     * on the IO dispatcher in GlobalScope, outside externalScope.
     */
    private fun updatePurchaseData(billdingNew: BillingPurchaseDetails) {
        val db = AppDatabase.getInstance(App.app)
        GlobalScope.launch(Dispatchers.IO) {
            val skuSubPurchased = db.billingDao().getSkuPurchased()
            // With no stored record, the elvis branch after this block inserts the new one
            // directly.
            skuSubPurchased?.let {
                try {
                    // The same order id means this purchase is already stored, so the coroutine
                    // ends without calling updateSubscription again.
                    if (TextUtils.equals(skuSubPurchased.orderID, billdingNew.orderID)) return@launch
                    // A different order replaces the stored one: end the old subscription first
                    db.billingDao().deleteSkuPurchased()
                    // If endSubscription throws, the old record has already been deleted but the
                    // new one is not inserted, and the coroutine ends in the catch below.
                    val response = RetrofitManager.getInstance().getApiInterface().endSubscription(
                        SubBodyParam(order_id = skuSubPurchased.orderID)
                    )
                    DebugLog.loge(response)
                    db.billingDao().insertPurchaseDetail(billdingNew)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@launch
                }
            } ?: db.billingDao().insertPurchaseDetail(billdingNew)

            try {
                // Records without an order id are kept only locally.
                if (TextUtils.isEmpty(billdingNew.orderID)) return@launch
                val response = RetrofitManager.getInstance().getApiInterface().updateSubscription(
                    SubBodyParam(
                        order_id = billdingNew.orderID,
                        token_pay = billdingNew.purchaseToken,
                        data = JSONObject(billdingNew.originalJson)
                    )
                )

                // When the response code is 200, the record is written again with syncToServer set
                // to true. Any other code leaves syncToServer unchanged.
                response?.let {
                    if (it.code == 200) {
                        billdingNew.syncToServer = true
                        db.billingDao().insertPurchaseDetail(billdingNew)
                    }
                }
                DebugLog.loge(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun queryHistoryPurchases() {
    }

    /**
     * Counts acknowledged and unacknowledged entries for the log only. For example, two purchases
     * with one acknowledged log 1 and 1.
     */
    private fun logAcknowledgementStatus(purchasesList: MutableList<Purchase>) {
        var ack_yes = 0
        var ack_no = 0
        purchasesList.forEach { purchase ->
            if (purchase.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=$ack_yes unacknowledged=$ack_no")
    }

    /**
     * When the client is not ready this only logs, and launchBillingFlow is still called. The
     * method returns -1 when no client exists, and otherwise the library's response code. The
     * purchase outcome arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (billingClient != null && !billingClient!!.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient?.launchBillingFlow(activity, params)
        val responseCode = billingResult?.responseCode
        val debugMessage = billingResult?.debugMessage
        Log.d(TAG, "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode ?: -1
    }

    /**
     * Nothing here suspends. The function returns once the request is sent, and the callback runs
     * afterward. If billingClient is null, no request is made. response starts as
     * BillingResponse(500) and is replaced inside the callback before any branch is checked.
     */
    suspend fun acknowledgePurchase(
        purchaseToken: String,
        productID: String
    ) {

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        var response = BillingResponse(500)
        var bResult: BillingResult? = null
        billingClient?.acknowledgePurchase(params) { billingResult ->
            response = BillingResponse(billingResult.responseCode)
            bResult = billingResult
            when {
                // A successful acknowledgement broadcasts BUY_SUB_SUCCESS with the token and
                // product id. Consumed items never reach this path.
                response.isOk -> {
                    BaseApplication.getInstance().sendAction("BUY_SUB_SUCCESS", Bundle().also {
                        it.putString("TOKEN",purchaseToken)
                        it.putString("ID",productID)
                    })
                    Log.i(TAG, "Acknowledge success - token: $purchaseToken")
                }
                response.canFailGracefully -> {
                    // Successful consumption, but we should still update the state.
                    Log.i(TAG, "Token $purchaseToken is already owned.")
                }
                !response.isRecoverableError && (response.isNonrecoverableError || response.isTerribleFailure) -> {
                    // bResult was assigned earlier in this same callback, so the non-null
                    // assertions hold here.
                    val billingResponseCode = bResult!!.responseCode
                    Log.e(
                        TAG, "Failed to acknowledge for token $purchaseToken " +
                                "- code: $billingResponseCode, message: ${bResult!!.debugMessage}"
                    )
                }
            }
        }

    }

    private fun isUnchangedPurchaseList(purchasesList: List<Purchase>): Boolean {
        return false
    }

    /**
     * Returns the id of the single subscription product that querySkuDetails requests.
     */
    fun skuSub(): String = SKU_SUB_1_MONTHLY

    /**
     * Starts the purchase flow for the given subscription offer.
     */
    fun subAction(productSubs: ProductDetails, offerToken: String, activity: Activity) {
        // BUY_SUB is sent before the flow starts, so it fires even when the launch fails or no
        // client exists.
        BaseApplication.getInstance().sendAction("BUY_SUB", Bundle().also {
            it.putString("ID",productSubs.productId)
            })

        val flowParams = BillingFlowParams.newBuilder().apply {
            setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productSubs)
                        // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                        // for a list of offers that are available to the user
                        .setOfferToken(offerToken)
                        .build()
                )
            )
        }.build()

        // The returned response code is dropped here. The result of the purchase comes back
        // through onPurchasesUpdated.
        launchBillingFlow(activity, flowParams)
    }

    companion object {
        const val REMOVE_ADS = "remove_ads_super"
        const val SKU_SUB_1_MONTHLY = "sub_1"

        private val LIST_OF_PRODUCTS = listOf(SKU_SUB_1_MONTHLY)
        private val LIST_OF_ITEM = listOf(REMOVE_ADS)

        /**
         * These values use the ISO 8601 period format that Play Billing reports as a pricing
         * phase's billing period, so they can be compared with it directly.
         */
        const val TAG_SUB_1_WEEKLY = "P1W"
        const val TAG_SUB_1_MONTHLY = "P1M"
        const val TAG_SUB_3_MONTHLY = "P3M"
        const val TAG_SUB_6_MONTHLY = "P6M"
        const val TAG_SUB_12_MONTHLY = "P1Y"

        private const val MAX_RETRY_ATTEMPT = 3
        private const val TAG = "BillingLifecycle"

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * Only ids listed here are consumed instead of acknowledged in processPurchases.
         */
        private val AUTO_CONSUME_SKUS = listOf(REMOVE_ADS)

        const val ERROR = "Billing_ERROR"

        fun getInstance(applicationContext: Context): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(applicationContext).also {
                    INSTANCE = it
                }
            }
    }
}
