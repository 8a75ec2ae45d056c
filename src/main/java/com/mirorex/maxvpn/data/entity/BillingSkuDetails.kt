/*
 * Room entity caching one product's type, price and raw JSON, keyed by SKU id.
 */
package com.mirorex.maxvpn.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BillingSkuDetails(
    @PrimaryKey
    @ColumnInfo(name = "sku_id")
    var skuID: String,
    @ColumnInfo(name = "sku_type")
    var skuType: String?,
    @ColumnInfo(name = "sku_price")
    var skuPrice: String?,
    @ColumnInfo(name = "original_json")
    var originalJson: String?) {
    /**
     * Blank instance with every field set to an empty string rather than null.
     */
    constructor() : this("", "", "", "")
}
