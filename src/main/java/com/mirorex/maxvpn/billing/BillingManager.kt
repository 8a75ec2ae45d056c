/*
 * Runs one Google Play Billing client for the app: it connects when the network comes back, loads
 * product details and the user's owned purchases, and reports results to registered
 * BillingCallback observers. Every client call goes through executeServiceRequest, which runs it
 * right away if the client is ready or otherwise defers it until a connection setup returns OK.
 * Owned purchases flow from queryPurchasesAsync (or from onPurchasesUpdated after a purchase flow)
 * into processPurchases. processPurchases notifies callbacks, saves the first purchase to Room
 * through updatePurchaseData, and then acknowledges or consumes each unacknowledged purchase.
 * Product details flow from querySkuDetails through two chained queries into
 * storeSkuDetailsLocally, which delivers them on the main dispatcher. myPurchasesResultList,
 * tokensToBeConsumed and billingCallbacks are shared by all these paths.
 */
package com.mirorex.maxvpn.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirorex.maxvpn.CallbackProvider
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.BillingPurchaseDetails
import com.mirorex.maxvpn.data.entity.BillingSkuDetails
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.manager.NetworkManager
import com.obralix.ads.utils.DebugLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One injected instance owns the BillingClient and the observer list for the whole app.
 * Construction only registers hooks; no connection is opened until the network reports it is
 * available or connectToPlayBillingService is called.
 */
@Singleton
class BillingManager @Inject constructor(private val context: Context, private val networkManager: NetworkManager) :
        PurchasesUpdatedListener, CallbackProvider<BillingCallback>, NetworkManager.NetworkStateCallback {

    companion object {
        val TAG = BillingManager::class.java.name
    }

    /**
     * Holds purchases in PURCHASED state that handlePurchase recorded. It is cleared before every
     * fresh owned-purchase query, so it holds the latest query's purchases plus any that
     * purchase-flow updates added since.
     */
    private val myPurchasesResultList: MutableList<Purchase> = mutableListOf()
    /**
     * Setting this instance as listener routes the results of launchBillingFlow to
     * onPurchasesUpdated. enablePendingPurchases lets purchases in PENDING state reach
     * processPurchases.
     */
    private val myBillingClient: BillingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
    /**
     * These observers receive every notify* call, in registration order; addCallback keeps each
     * one in the list at most once.
     */
    private val billingCallbacks = mutableListOf<BillingCallback>()
    /**
     * Holds purchase tokens already passed to consumeAsync. handleConsumablePurchasesAsync checks
     * it so the same token is not scheduled twice, and the shown code never removes an entry.
     */
    private val tokensToBeConsumed = HashSet<String>()

    init {
        // destroy is private, so this JVM shutdown hook is its only trigger here; it ends a ready
        // connection and unregisters from NetworkManager.
        Runtime.getRuntime().addShutdownHook(Thread { destroy() })
        // Registering here makes onNetworkAvailable the usual trigger for the first connection.
        networkManager.addCallback(this)
    }

    override fun onNetworkLost() {
        // Only the interface's default handling runs; losing the network does not touch the
        // billing client.
        super.onNetworkLost()
    }

    override fun onNetworkAvailable() {
        // Runs each time the network returns, so it either reconnects and reloads everything or,
        // if the client is still ready, only re-queries owned purchases.
        connectToPlayBillingService()
    }

    override fun addCallback(cb: BillingCallback) {
        cb?.let {
            // Stops a second registration of the same callback, which would otherwise get every
            // event twice.
            if (cb in billingCallbacks) return
            billingCallbacks.add(cb)
        }
    }

    override fun removeCallback(cb: BillingCallback) {
        billingCallbacks.remove(cb)
    }

    private fun destroy() {
        // endConnection is only called on a ready client.
        if (myBillingClient.isReady) {
            myBillingClient.endConnection()
        }
        networkManager.removeCallback(this)
    }

    /**
     * There are two paths here. A client that is not ready connects first, and after setup returns
     * OK it loads product details and purchases. A client that is already ready only re-queries
     * purchases, and product details are not reloaded.
     */
    fun connectToPlayBillingService() {
        if (!myBillingClient.isReady) {
            startServiceConnection(Runnable {
                DebugLog.loge("Setup successful. Querying inventory.")
                startLoadSkuAndCheckPruchase()
            })
        } else {
            // The list is cleared before the query so handlePurchase repopulates it from the new
            // results and not on top of stale ones.
            myPurchasesResultList.clear()
            queryPurchasesLocally { }
        }
    }

    private fun startLoadSkuAndCheckPruchase() {
        // The product-detail and purchase queries are issued back to back, and their listeners may
        // complete in either order.
        myPurchasesResultList.clear()
        querySkuDetails()
        queryPurchasesLocally { }
    }

    /**
     * Passing null as executeWhenFinished makes the listener finish with processPurchases, which
     * calls myCallback with true when at least one purchase came back. On an empty or failed
     * result it calls subscriptionsEnd and then myCallback with false.
     */
    fun queryPurchasesLocally(myCallback: (Boolean) -> Unit) {
        queryPurchasesAsync(mutableListOf(), BillingConstants.skuType, null, myCallback)
    }

    /**
     * Load all user purchases
     * @param purchases: collects the returned purchases
     * @param skuType: result type
     * @param executeWhenFinished
     */
    private fun queryPurchasesAsync(
        purchases: MutableList<Purchase>,
        @BillingClient.SkuType skuType: String,
        executeWhenFinished: Runnable?,
        myCallback: (Boolean) -> Unit
    ) {
        // Results are appended to the caller-owned list. The follow-up Runnable runs only on OK.
        // When there is no follow-up, processPurchases runs regardless of the response code, so an
        // error with an empty list is treated as having no purchases.
        val purchaseResponseListener =
            PurchasesResponseListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.addAll(list)
                    executeWhenFinished?.run()
                } else {
                    DebugLog.logd("queryPurchasesAsync() got an error response code: ${billingResult.responseCode}")
                    logErrorType(billingResult)
                }
                if (executeWhenFinished == null) {
                    processPurchases(purchases, myCallback)
                }
            }
        // Wrapped so the query waits for a successful connection when the client is not yet ready.
        executeServiceRequest(Runnable { myBillingClient.queryPurchasesAsync(skuType, purchaseResponseListener) })
    }

    private fun queryPurchasesHistoryAsync() {
        // Starts a fresh history query for BillingConstants.skuType with no follow-up, so the
        // listener ends in storePurchaseHistoryRecordsLocally.
        queryPurchaseHistoryAsync(mutableListOf(), BillingConstants.skuType, null)
    }

    /**
     *
     * @param purchases: Store purchase history
     * @param skuType
     * @param executeWhenFinished
     */
    private fun queryPurchaseHistoryAsync(
    purchases: MutableList<PurchaseHistoryRecord>,
     @BillingClient.SkuType skuType: String,
    executeWhenFinished: Runnable?
    ) {
        val purchaseHistoryResponseListener =
            PurchaseHistoryResponseListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    purchases.addAll(list)
                    executeWhenFinished?.run()
                } else {
                    DebugLog.loge("queryPurchaseHistoryAsync() got an error response code: ${billingResult.responseCode}")
                    logErrorType(billingResult)
                }

                //If no follow-up request is pending
                if (executeWhenFinished == null) {
                    storePurchaseHistoryRecordsLocally(purchases)
                }
            }
        executeServiceRequest(Runnable {
            myBillingClient.queryPurchaseHistoryAsync(skuType,
            purchaseHistoryResponseListener)
        })
    }


    /**
     * Purchases in PURCHASED state notify onBillingSuccess and are recorded; PENDING ones notify
     * onBillingPending; any other state is neither notified nor recorded, but all of them are
     * still stored and checked for acknowledgement. When called from onPurchasesUpdated this runs
     * on an IO thread, so callbacks fire there too.
     */
    private fun processPurchases(purchases: List<Purchase>, myCallback: (Boolean) -> Unit) {
        if (purchases.isNotEmpty()) {
            DebugLog.loge("purchase list size: " + purchases.size)
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Grant entitlement to the user.
                    notifyBillingSuccess(purchase)
                    handlePurchase(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    notifyBillingPending(purchase)
                    DebugLog.logd("Received a pending purchase of SKU: " + purchase.skus)
                }
            }

            //Store purchase list locally
            storePurchaseResultsLocally(purchases)

            // Acknowledge the purchase if it hasn't already been acknowledged.
            for (purchase in purchases) {
                // Pending purchases are also unacknowledged, so they enter this branch as well.
                if (!purchase.isAcknowledged) {
                    // Only the first SKU decides the route, so a purchase with several SKUs is
                    // handled by its first one.
                    val sku = purchase.skus[0]
                    // Consumption is chosen only when both conditions hold. For example, a
                    // subsSkuList SKU with skuType INAPP is consumed, while with skuType SUBS it
                    // is acknowledged instead.
                    if (BillingConstants.subsSkuList.contains(sku) && BillingConstants.skuType == BillingClient.SkuType.INAPP) {
                        handleConsumablePurchasesAsync(purchase)
                    } else {
                        acknowledgeNonConsumablePurchasesAsync(purchase)
                    }
                }
            }
            // true means the list was non-empty, even if every entry was pending.
            myCallback(true)
        } else {
            // An empty result clears VIP status and notifies onBillingEnd before the caller's
            // callback receives false.
            subscriptionsEnd()
            myCallback(false)
        }
    }

    private fun notifyBillingSubscriptionEnd() {
        // Each registered callback's onBillingEnd is called once, in registration order.
        for (callback in billingCallbacks) {
            callback.onBillingEnd()
        }
    }

    /**
     * Use handleConsumablePurchasesAsync for InApp and acknowledgeNonConsumablePurchasesAsync for Subs
     * @param purchase
     */
    private fun handleConsumablePurchasesAsync(purchase: Purchase) {
        // Repeated processPurchases calls, for example a network reconnect plus a purchase update,
        // can see the same purchase; this check keeps a single consume request per token.
        if (tokensToBeConsumed.contains(purchase.purchaseToken)) {
            DebugLog.loge("Token was already scheduled to be consumed - skipping...")
            return
        }
        val token = purchase.purchaseToken
        // The token is recorded before the request is sent and stays in the set whatever the
        // consume outcome is.
        tokensToBeConsumed.add(token)

        // The response is only logged; no callback is told whether consumption succeeded.
        val listener = ConsumeResponseListener { billingResult: BillingResult, purchaseToken: String ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                DebugLog.loge("onConsumeResponse, Purchase Token: $purchaseToken")
            } else {
                DebugLog.loge("onConsumeResponse: ${billingResult.debugMessage}")
            }
        }

        // Consumption is keyed only by the purchase token.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        executeServiceRequest(Runnable { myBillingClient.consumeAsync(consumeParams, listener) })
    }

    /**
     * This is public, so callers can acknowledge directly; the result is only logged and observers
     * are not notified.
     */
    fun acknowledgeNonConsumablePurchasesAsync(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val listener =
            AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    DebugLog.loge("onAcknowledgePurchaseResponse: " + billingResult.responseCode)
                } else {
                    DebugLog.loge("onAcknowledgePurchaseResponse: " + billingResult.debugMessage)
                }
            }
        executeServiceRequest(Runnable {
            myBillingClient.acknowledgePurchase(acknowledgePurchaseParams,
            listener)
        })
    }

    /**
     * Receives purchase updates from the billing client and processes successful ones on the IO dispatcher.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // A purchase-flow result arrives here, including the cancel and error outcomes of
        // launchBillingFlow.
        DebugLog.loge("onPurchasesUpdate() responseCode: " + billingResult.responseCode)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // processPurchases runs on the IO dispatcher with a no-op callback, since no caller is
            // waiting on this path.
            GlobalScope.launch(Dispatchers.IO) {
                processPurchases(purchases) {

                }
            }
        } else {
            // For example, USER_CANCELED only logs, while SERVICE_DISCONNECTED shows an error and
            // reconnects.
            logErrorType(billingResult)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        DebugLog.loge("Got a purchase: $purchase")
        // This is the only place myPurchasesResultList grows.
        myPurchasesResultList.add(purchase)
    }

    /**
     * Converts purchases to purchase details and passes them to updatePurchaseData
     * @param purchases
     */
    private fun storePurchaseResultsLocally(purchases: List<Purchase>) {
        // One BillingPurchaseDetails is built per purchase, and a null orderId becomes an empty
        // string.
        val purchaseDetailHashMap: MutableList<BillingPurchaseDetails> = ArrayList()
        for (purchase in purchases) {
            val details = BillingPurchaseDetails()
            details.purchaseToken = purchase.purchaseToken
            details.orderID = purchase.orderId ?: ""
            // Every pass assigns the first SKU, so skuID ends up as purchase.skus[0]. With no SKUs
            // the body never runs and skuID keeps its default.
            for (i in purchase.skus.indices) {
                details.skuID = if (purchase.skus.size > 0) purchase.skus[0] else ""
            }
            details.purchaseTime = purchase.purchaseTime
            details.originalJson = purchase.originalJson
            purchaseDetailHashMap.add(details)
        }
        DebugLog.loge("processPurchases : update new subscription")
        // Only the first converted entry can end up persisted; see updatePurchaseData.
        updatePurchaseData(purchaseDetailHashMap)
    }

    /**
     * @return 1 if list is empty,
     * 2 if listOnClient is empty,
     * 3 if any order ID differs between the two lists,
     * otherwise 0
     */
    @WorkerThread
    private fun actionUpdateToServer(
        listOnClient: List<BillingPurchaseDetails>,
        list: List<BillingPurchaseDetails>
    ): Int {
        // Returns 1 when the new list is empty, but processPurchases reaches this only with a
        // non-empty list, so on that path the result is 0, 2 or 3.
        if (list.isEmpty()) {
            return 1
        }
        if (listOnClient.isEmpty()) {
            return 2
        }
        // Every new entry is compared against every stored entry. For example, new [A] with stored
        // [A] gives 0, new [B] with stored [A] gives 3, and new [A, B] with stored [A] gives 3
        // because B differs.
        for (details in list) {
            for (clientDetails in listOnClient) {
                if (!TextUtils.equals(details?.orderID, clientDetails.orderID)) return 3
            }
        }
        return 0
    }

    private fun updatePurchaseData(billingPurchaseDetailsList: List<BillingPurchaseDetails>) {
        // The DAO is fetched on the calling thread, while the read, compare and write below run on
        // the IO dispatcher.
        val billingDao = AppDatabase.getInstance(context).billingDao()
        GlobalScope.launch(Dispatchers.IO) {
            // listOfNotNull turns the single stored row into a list of zero or one element, so an
            // empty table yields code 2.
            val listOnClient = listOfNotNull(billingDao.getSkuPurchased())
            // When the order IDs match, the stored row is left untouched and nothing is written.
            if (actionUpdateToServer(listOnClient, billingPurchaseDetailsList) == 0) return@launch
            // The table is cleared before the insert, so at most one purchase row remains: the
            // first of the new list.
            billingDao.deleteSkuPurchased()
            billingDao.insertPurchaseDetail(billingPurchaseDetailsList.first())
        }
    }

    /**
     * This is public and runs both for an empty purchase query and whenever another caller decides
     * the subscription is over.
     */
    fun subscriptionsEnd() {
        PreferenceHelper.isVipUser = false
        notifyBillingSubscriptionEnd()
    }

    /**
     * Builds purchase details from the purchase history records
     * @param purchases
     */
    private fun storePurchaseHistoryRecordsLocally(purchases: List<PurchaseHistoryRecord>) {
        // History records carry no orderId, so only the token, the first SKU (by the same loop
        // rule as for purchases) and the time are copied.
        val purchaseHistoryDetailHashMap: MutableList<BillingPurchaseDetails> = ArrayList()
        for (purchase in purchases) {
            val details = BillingPurchaseDetails()
            details.purchaseToken = purchase.purchaseToken
            for (sku in purchase.skus) {
                details.skuID = if (purchase.skus.size > 0) purchase.skus[0] else ""
            }
            details.purchaseTime = purchase.purchaseTime
            purchaseHistoryDetailHashMap.add(details)
        }
    }

    /**
     * Some codes only log. BILLING_UNAVAILABLE, DEVELOPER_ERROR and SERVICE_UNAVAILABLE also show
     * a toast and notify onBillingError, and SERVICE_DISCONNECTED also reconnects. It runs after
     * every connection setup, OK included.
     */
    internal fun logErrorType(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            FEATURE_NOT_SUPPORTED -> DebugLog.loge("Billing feature is not supported on your device")
            SERVICE_TIMEOUT -> DebugLog.loge("Billing service timeout occurred")
            BILLING_UNAVAILABLE -> {
                DebugLog.loge("Billing unavailable. Make sure your Google Play app is setup correctly")
                notifyBillingError(R.string.err_no_sku)
            }
            ITEM_UNAVAILABLE -> DebugLog.loge("Product is not available for purchase")
            USER_CANCELED -> DebugLog.loge("User has cancelled Purchase!")
            SERVICE_DISCONNECTED -> {
                notifyBillingError(R.string.err_service_disconnected)
                // Reconnects through the public entry point, so a client that still reports ready
                // only re-queries purchases.
                connectToPlayBillingService()
            }
            SERVICE_UNAVAILABLE -> notifyBillingError(R.string.err_no_internet)
            DEVELOPER_ERROR -> {
                DebugLog.loge("Billing unavailable. Make sure your Google Play app is setup correctly")
                notifyBillingError(R.string.err_no_sku)
            }
            ERROR -> DebugLog.loge("fatal error during API action")
            ITEM_ALREADY_OWNED -> DebugLog.loge("Failure to purchase since item is already owned")
            ITEM_NOT_OWNED -> DebugLog.loge("Failure to consume since item is not owned")
            OK -> DebugLog.loge("Setup successful!")
            else -> DebugLog.loge("Billing unavailable. Please check your device")
        }
    }

    private fun notifyBillingError(@StringRes id: Int) {
        // A toast is shown by resource id, then each callback receives the resolved text of the
        // same string.
        ToastUtils.showShort(id)
        for (callback in billingCallbacks) {
            callback.onBillingError(context.getString(id))
        }
    }

    private fun notifyBillingSuccess(purchase: Purchase) {
        for (callback in billingCallbacks) {
            callback.onBillingSuccess(purchase)
        }
    }

    private fun notifyDetailSkuLoadSuccess(purchase: List<BillingSkuDetails>) {
        for (callback in billingCallbacks) {
            // Reached only from storeSkuDetailsLocally, so callbacks receive the list on the main
            // dispatcher.
            callback.loadDetailBilling(purchase)
        }
    }

    private fun notifyBillingPending(purchase: Purchase) {
        for (callback in billingCallbacks) {
            // Pending purchases are reported, but they are not added to myPurchasesResultList.
            callback.onBillingPending(purchase)
        }
    }

    private fun executeServiceRequest(runnable: Runnable) {
        // A ready client runs the request synchronously on the caller's thread. Otherwise a
        // connection is started, and the request runs only if setup returns OK.
        if (myBillingClient.isReady) {
            runnable.run()
        } else {
            startServiceConnection(runnable)
        }
    }

    private fun startServiceConnection(executeOnSuccess: Runnable?) {
        // Each call starts its own connection attempt with its own follow-up, so several deferred
        // requests each trigger startConnection.
        myBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                DebugLog.loge("Setup finished")

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Runs the deferred request before the result is logged.
                    executeOnSuccess?.run()
                }
                logErrorType(billingResult)
            }

            // A dropped connection is not handled here; reconnection comes from onNetworkAvailable
            // or a SERVICE_DISCONNECTED response in logErrorType.
            override fun onBillingServiceDisconnected() {}

        })
    }

    private fun querySkuDetails() {
        // Results from both chained queries go into this map keyed by SKU, so a SKU returned twice
        // keeps its last SkuDetails.
        val skuResultSubsMap = HashMap<String, SkuDetails>()
        val skuList = BillingConstants.subsSkuList
        val queryBuilder = SkuDetailsParams.newBuilder()
        queryBuilder.setSkusList(skuList).setType(BillingConstants.skuType)
        // The first query carries a follow-up, so it does not store anything; it only starts the
        // second query.
        querySkuDetailsAsync(skuResultSubsMap, queryBuilder, BillingConstants.skuType) {
            val skuInapp = BillingConstants.subsSkuList
            val querySubsBuilder = SkuDetailsParams.newBuilder()
            querySubsBuilder.setSkusList(skuInapp).setType(BillingConstants.skuType)
            // The second query has no follow-up, so its listener decides whether the merged map is
            // stored.
            querySkuDetailsAsync(skuResultSubsMap, querySubsBuilder, BillingConstants
                    .skuType, null)
        }
    }

    /**
     *
     * @param skuResultLMap
     * @param params
     * @param billingType: SkuType.SUBS/INAPP
     * @param executeWhenFinished
     */
    private fun querySkuDetailsAsync(
        skuResultLMap: MutableMap<String, SkuDetails>,
        params: SkuDetailsParams.Builder,
        @BillingClient.SkuType billingType: String,
        executeWhenFinished: Runnable?) {

        // Failed or empty responses add nothing to the map, but the listener still continues to
        // the follow-up or final step.
        val listener =
            SkuDetailsResponseListener { billingResult: BillingResult, skuDetailsList: List<SkuDetails>? ->

                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    DebugLog.loge("Unsuccessful query for type: $billingType. Error code: ${billingResult.responseCode}")
                } else if (skuDetailsList != null && skuDetailsList.size > 0) {
                    for (details in skuDetailsList) {
                        val sku = details.sku
                        skuResultLMap[sku] = details
                    }
                }

                // The follow-up runs even after a failed response, so the second query always
                // follows the first.
                if (executeWhenFinished != null) {
                    executeWhenFinished!!.run()
                } else if (skuResultLMap == null || skuResultLMap.isEmpty()) {
                    DebugLog.loge("sku error: " + context.getString(R.string.err_no_sku))
                } else {
                    DebugLog.loge("storing sku list locally")
                    storeSkuDetailsLocally(skuResultLMap)
                }
            }

        // params.build() is evaluated when the deferred request runs, not when it is queued.
        executeServiceRequest(Runnable { myBillingClient.querySkuDetailsAsync(params.build(), listener) })
    }

    fun initiatePurchaseFlow(activity: Activity, skuDetails: SkuDetails) {
        // The condition groups as (type matches skuType AND subscriptions are supported) OR type
        // is INAPP. Any other combination returns without launching and without notifying anyone.
        if (skuDetails.type == BillingConstants.skuType && areSubscriptionsSupported()
            || (skuDetails.type == BillingClient.SkuType.INAPP)
        ) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            executeServiceRequest(Runnable {
                DebugLog.loge( "Launching in-app purchase flow.")
                // Only the launch result is logged here; the purchase outcome arrives later in
                // onPurchasesUpdated.
                val billingResult = myBillingClient.launchBillingFlow(activity,
                    flowParams)
                DebugLog.loge(GsonUtils.toJson(billingResult))
            })
        }
    }

    private fun areSubscriptionsSupported(): Boolean {
        // This is a synchronous check on the client. A failure both returns false and surfaces the
        // error to the user and callbacks.
        val billingResult = myBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            DebugLog.loge("areSubscriptionsSupported() got an error response: ${ billingResult.responseCode }")
            notifyBillingError(R.string.err_subscription_not_supported)
        }
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun storeSkuDetailsLocally(skuDetailsMap: Map<String, SkuDetails>) {
        val skuDetailHashMap: MutableList<BillingSkuDetails> = ArrayList()
        for (key in skuDetailsMap.keys) {
            val details = skuDetailsMap[key]
            if (details != null) {
                val billingDetails = BillingSkuDetails()
                billingDetails.skuID = details.sku
                // The label depends on BillingConstants.skuType: a type equal to it is labeled
                // "subs" and any other is labeled "inapp".
                billingDetails.skuType = if (details.type == BillingConstants.skuType) "subs" else "inapp"
                billingDetails.skuPrice = details.price
                billingDetails.originalJson = details.originalJson
                skuDetailHashMap.add(billingDetails)
            }
        }
        // The main dispatcher is used so observers can update UI directly from loadDetailBilling.
        GlobalScope.launch(Dispatchers.Main) {
            notifyDetailSkuLoadSuccess(skuDetailHashMap)
        }
    }

}
