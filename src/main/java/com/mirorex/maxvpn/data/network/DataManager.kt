/*
 * Loads VPN server lists and per-server configs from a remote API through RetrofitManager, and
 * falls back to a JSON list from a second source when the list request fails. Each request carries
 * an order ID. VIP users send the one from their stored purchase, and free users with traffic left
 * send one from remote config. Config results come back through a callback as integer status
 * codes, while connect-success codes go to listeners added with requestCodeUpdates and removed
 * with removeUpdates. The stored purchase in the Room database is deleted when the API answers 408
 * or 409, or when a subscription is ended.
 */
package com.mirorex.maxvpn.data.network

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.mirorex.maxvpn.billing.BillingManager
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.SubBodyParam
import com.mirorex.maxvpn.data.entity.VPNBodyParam
import com.mirorex.maxvpn.data.entity.VPNResponse
import com.mirorex.maxvpn.data.entity.VPNTraffic
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.data.room.AppDatabase
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import com.obralix.ads.utils.DebugLog
import org.json.JSONArray
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class DataManager @Inject constructor(
        val retrofitManager: RetrofitManager,
        val billingManager: BillingManager,
        val appDatabase: AppDatabase
) {

    /**
     * A copy-on-write list lets the IO coroutine in connectSuccess iterate listeners while other
     * threads add or remove them, without a ConcurrentModificationException.
     */
    private val listeners: MutableList<(Int) -> Unit> = CopyOnWriteArrayList()

    /**
     * Reports a status code, the config text and whether the free-user order ID was empty. The
     * code is 0 on success, 408, 409 or 410 as the API returns them, 909 for a non-free config,
     * and -1 when the request throws or the response has no data.
     */
    suspend fun getServerConfig(server: Server, myCallback: (Int, data: String, Boolean) -> Unit) {
        DebugLog.loge("getServerConfig")

        // There is no return here, so the method carries on and myCallback is invoked again with
        // the request's outcome.
        if (server.isConfigFree.not()) {
            myCallback.invoke(909, "", false)
        }
        var vpnBodyParam: VPNBodyParam
        var isOrderIdEmpty = false
        if (PreferenceHelper.isVipUser) {
            // A VIP user with no stored purchase gets 408 without any API call.
            val skuPurchase = appDatabase.billingDao().getSkuPurchased()
                    ?: return myCallback.invoke(408, "", false)
            // A null orderID is replaced by the remote-config free-user order ID, or by an empty
            // string when no remote config helper exists.
            vpnBodyParam = VPNBodyParam(vpn_id = server.id, order_id = skuPurchase.orderID
                    ?: if (FirebaseRemoteConfigHelper.instance != null) FirebaseRemoteConfigHelper.instance?.orderIdFreeUser else "")
        } else {
            val vpnTraffic: VPNTraffic = appDatabase.trafficDao().updateTraffic(0L)
            var orderIdFreeUser: String? = ""
            // The remote-config order ID is used only while free bytes remain. For example, a
            // total of 500 with 500 used leaves 0, so order_id stays an empty string.
            if ((vpnTraffic.total_free_bytes - vpnTraffic.byteUse) > 0 && FirebaseRemoteConfigHelper.instance != null) {
                orderIdFreeUser = FirebaseRemoteConfigHelper.instance?.orderIdFreeUser
            }
            // This flag can only be true on the free-user path, and it reaches the caller only
            // with code 0.
            isOrderIdEmpty = TextUtils.isEmpty(orderIdFreeUser)
            vpnBodyParam = VPNBodyParam(vpn_id = server.id, order_id = orderIdFreeUser)
        }

        val response = try {
            retrofitManager.getApiInterface().config(vpnBodyParam)
        } catch (e: Exception) {
            myCallback.invoke(-1, "", false)
            return
        }
        try {
            // A null response, or any code other than 408, 409 or 410, falls to the else branch.
            when (response?.code?.toInt()) {
                408 -> {
                    // On 408 the subscription is ended and the stored purchase removed.
                    billingManager.subscriptionsEnd()
                    appDatabase.billingDao().deleteSkuPurchased()
                    return myCallback.invoke(408, "", false)
                }
                409 -> {
                    // On 409 only the stored purchase is removed; subscriptionsEnd is not called.
                    appDatabase.billingDao().deleteSkuPurchased()
                    return myCallback.invoke(409, "", false)
                }
                // 410: the order is another device's; the caller moves to another server.
                410 -> return myCallback.invoke(410, "", false)
                else -> {
                    response?.let {
                        it.data?.let { response ->
                            server.vpnConfig = response.config_data
                            return myCallback.invoke(0, response.config_data, isOrderIdEmpty)
                        }
                    }
                    return myCallback.invoke(-1, "", false)
                }
            }

        } catch (e: Exception) {

        }
        // Reached only when the when block throws.
        return myCallback.invoke(-1, "", false)
    }

    /**
     * Returns at once. Only VIP servers trigger a request, which runs on GlobalScope with the IO
     * dispatcher, so it outlives the caller and its errors are only logged.
     */
    fun connectSuccess(server: Server?, callback: (Int) -> Unit) {
        try {
            // A null server throws here and is only logged, as is a failed request below.
            server!!
            if (server.isServerVip) {
                GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> DebugLog.loge(e) }) {
                    val skuPurchased = appDatabase.billingDao().getSkuPurchased()
                            ?: return@launch
                    retrofitManager.getApiInterface().connectSuccess(VPNBodyParam(vpn_id = server.id, order_id = skuPurchased.orderID))
                            ?.let {
                                // The response code reaches every registered listener on the IO
                                // thread, not the main thread.
                                updateActionCode(it.code)
                            }
                }
            }
        } catch (e: Exception) {
            DebugLog.loge(e)
        }
    }

    private fun updateActionCode(code: Int) {
        listeners.forEach { it.invoke(code) }
    }

    // Stores the best matching server of the sorted list in the database; always returns null.
    suspend fun fetchAutoStartServer(): Server? {
        // If the request throws, null is returned and the database is left untouched.
        var response = try {
            retrofitManager.getApiInterface().server()
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.loge(e)
            return null
        }
        try {
            response?.let {
                it.data?.let { res ->
                    var serverResult: Server? = null
                    // Later matches overwrite earlier ones, so the stored server is the
                    // highest-quality one of the user's tier; qualities 2, 5, 9 store the 9.
                    res.sortedBy { it.quality }.forEach {
                        if (if (PreferenceHelper.isVipUser) it.isServerVip else it.isServerVip.not()) serverResult = it
                    }
                    serverResult?.let {
                        appDatabase.insertServer(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.loge(e)
        }
        return null
    }

    /**
     * The purchase is deleted before the request, so it is gone even if the request throws.
     * Without a purchase, a default SubBodyParam is sent. A null response throws
     * NullPointerException.
     */
    suspend fun endSubscription(): VPNResponse<String> {
        val skuPurchased = appDatabase.billingDao().getSkuPurchased()
        appDatabase.billingDao().deleteSkuPurchased()
        var subBodyParam: SubBodyParam?
        if (skuPurchased == null) {
            subBodyParam = SubBodyParam()
        } else {
            subBodyParam = SubBodyParam(order_id = skuPurchased.orderID)
        }
        var res = retrofitManager.getApiInterface().endSubscription(subBodyParam)
        DebugLog.loge(res)
        return res!!
    }

    fun requestCodeUpdates(listener: (Int) -> Unit) {
        listeners.add(listener)
    }

    fun removeUpdates(listener: (Int) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * A throwing request or parse switches to the fallback list, but a null response gives an
     * empty list with no fallback.
     */
    suspend fun loadListServer(): ArrayList<Server> {
        val resultListServer = ArrayList<Server>()
        val res = try {
            retrofitManager.getApiInterface().server()
        } catch (e: Exception) {
            return getListSvFromFirebase()
        }
        if (res == null) {
            return resultListServer
        }
        try {
            res.data?.forEach {
                resultListServer.add(it)
            }
            return resultListServer
        } catch (e: Exception) {
            return getListSvFromFirebase()
        }
    }

    private suspend fun getListSvFromFirebase(): ArrayList<Server> {
        retrofitManager.changeServer()
        val resultListServer = ArrayList<Server>()
        // A null API or null body becomes an empty string, which yields an empty list.
        val json = retrofitManager.getApiInterFirebase()?.listVpn() ?: ""
        if (json == "") {
            return resultListServer
        }
        // Malformed JSON throws JSONException, which propagates to the caller of loadListServer.
        // Each element is parsed to a Server with Gson, and blank elements are skipped.
        val jsonArray = JSONArray(json)
        repeat(jsonArray.length()) {
            val value = jsonArray.optString(it, "")
            if (TextUtils.isEmpty(value).not()) {
                resultListServer.add(GsonUtils.fromJson(value, Server::class.java))
            }
        }
        return resultListServer
    }

    /**
     * Groups servers by country_code, with null forming its own group, and keeps only groups with
     * at least numberServerVpnGateInCountry members. For example, a minimum of 2 with US, US, DE
     * keeps the two US servers. Groups keep first-appearance order, and the result is empty
     * without a remote config helper.
     */
    fun getServerSelectionFromResponse(serverList: ArrayList<Server>?): ArrayList<Server> {
        val serverMappingList = mutableMapOf<String?, ArrayList<Server>>()
        val serverListTmp = ArrayList<Server>()
        serverList?.forEach {
            if (serverMappingList[it.country_code] == null) {
                val listServer = arrayListOf(it)
                serverMappingList[it.country_code] = listServer
            } else {
                val listServer = serverMappingList[it.country_code]
                listServer!!.add(it)
                serverMappingList[it.country_code] = listServer
            }
        }
        val dataFlatter = serverMappingList.values
        FirebaseRemoteConfigHelper.instance?.let { helper ->
            val min = helper.numberServerVpnGateInCountry
            dataFlatter.forEach {
                if (it.size >= min) {
                    serverListTmp.addAll(it)
                }
            }
        }
        return serverListTmp
    }

    fun pushConnectSuccess() {}
}
