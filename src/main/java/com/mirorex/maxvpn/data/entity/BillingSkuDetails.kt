package com.mirorex.maxvpn.data.entity

data class BillingSkuDetails(
    var skuID: String,
    var skuType: String?,
    var skuPrice: String?,
    var originalJson: String?) {
    /**
     * No-argument form sets every field to an empty string, not null.
     */
    constructor() : this("", "", "", "")
}
