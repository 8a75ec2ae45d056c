/*
 * Callback contract for billing events, with empty default bodies so implementers override only
 * the events they handle.
 */
package com.mirorex.maxvpn.billing

import com.android.billingclient.api.Purchase
import com.mirorex.maxvpn.data.entity.BillingSkuDetails

interface BillingCallback {
    fun onBillingError(error: String){}
    fun onBillingSuccess(purchase: Purchase){}
    fun onBillingPending(purchase: Purchase){}
    fun loadDetailBilling(skuDetails: List<BillingSkuDetails>){}
    fun onBillingEnd(){}
}
