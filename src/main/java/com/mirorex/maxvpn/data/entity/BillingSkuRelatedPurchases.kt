/*
 * Pairs one SKU with its purchases; both start blank or empty.
 */
package com.mirorex.maxvpn.data.entity

class BillingSkuRelatedPurchases {
    var billingSkuDetails = BillingSkuDetails()
    var billingPurchaseDetails: List<BillingPurchaseDetails> = ArrayList()
}
