/*
 * Holds the billing product ids and the product type, which is always subscriptions. Only the
 * monthly id is listed as a subscription product.
 */
package com.mirorex.maxvpn.billing

import com.android.billingclient.api.BillingClient

object BillingConstants {
    /**
     * Refers to the const declared below, which is inlined, so the declaration order does not
     * matter here.
     */
    private val SUBSCRIPTIONS_SKU = arrayOf(SKU_MONTHLY)
    /**
     * Each read builds a new list from the array.
     */
    val subsSkuList: List<String> get() = listOf(*SUBSCRIPTIONS_SKU)
    val skuType get() = BillingClient.ProductType.SUBS
    const val SKU_TEST = "android.test.purchased"
    const val SKU_UNLOCK_APP_FEATURES = "app_premium_feature"
    const val SKU_MONTHLY = "vipmember"
    const val SKU_YEARLY = "subs_year"
}
