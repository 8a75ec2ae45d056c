package com.mirorex.maxvpn.data.entity

data class BillingPurchaseDetails(
    var staticID: Int,
    var purchaseToken: String,
    var orderID: String,
    var skuID: String,
    var purchaseTime: Long = 0,
    var originalJson: String,
    var syncToServer: Boolean = false
) {
    /**
     * No-argument form: staticID is STATIC_ID, strings empty, time zero, unsynced.
     */
    constructor() : this(STATIC_ID, "", "", "", 0L, "", false)

    companion object{
        const val STATIC_ID = Int.MAX_VALUE
    }
}
