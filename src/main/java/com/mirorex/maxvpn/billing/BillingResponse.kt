package com.mirorex.maxvpn.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

@JvmInline
private value class BillingResponse(val code: Int) {
    /**
     * ITEM_ALREADY_OWNED alone is treated as a failure callers may pass over.
     */
    val canFailGracefully get() = code == BillingResponseCode.ITEM_ALREADY_OWNED

    /**
     * Errors that may succeed on a later attempt.
     */
    fun isRecoverableError() = code in setOf(
        BillingResponseCode.ERROR,
        BillingResponseCode.SERVICE_DISCONNECTED
    )

    fun isNonrecoverableError() = code in setOf(
        BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingResponseCode.BILLING_UNAVAILABLE,
        BillingResponseCode.DEVELOPER_ERROR
    )

    /**
     * USER_CANCELED is grouped with the item and feature errors here, not treated as recoverable.
     */
    fun isTerribleFailure() = code in setOf(
        BillingResponseCode.ITEM_UNAVAILABLE,
        BillingResponseCode.FEATURE_NOT_SUPPORTED,
        BillingResponseCode.ITEM_NOT_OWNED,
        BillingResponseCode.USER_CANCELED
    )

    fun isOk() = code == BillingResponseCode.OK
}
