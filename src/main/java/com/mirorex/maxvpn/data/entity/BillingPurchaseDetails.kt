/*
 * Room entity for a purchase record with its token, order, SKU, time, raw JSON and a
 * sync-to-server flag.
 */
package com.mirorex.maxvpn.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BillingPurchaseDetails(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var staticID: Int,
    @ColumnInfo(name = "purchase_token")
    var purchaseToken: String,
    @ColumnInfo(name = "order_id")
    var orderID: String,
    @ColumnInfo(name = "sku_id")
    var skuID: String,
    @ColumnInfo(name = "purchase_time")
    var purchaseTime: Long = 0,
    @ColumnInfo(name = "original_json")
    var originalJson: String,
    @ColumnInfo(name = "sync_to_server")
    var syncToServer: Boolean = false
) {
    /**
     * The no-argument form gives a blank record keyed by STATIC_ID, with time 0 and sync false.
     */
    constructor() : this(STATIC_ID, "", "", "", 0L, "", false)

    companion object{
        // Every record built by the empty constructor shares this one primary key.
        const val STATIC_ID = Int.MAX_VALUE
    }
}
