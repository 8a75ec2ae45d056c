/*
 * Wraps a raw Play Billing response code and sorts it into outcome groups.
 */
package com.mirorex.maxvpn.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * As an inline value class it is usually stored as a plain Int, without a wrapper object.
 */
@JvmInline
value class BillingResponse(val code: Int) {
    val canFailGracefully get() = code == BillingResponseCode.ITEM_ALREADY_OWNED

    /**
     * Each of these checks builds its set again on every read. A code outside every set, such as a
     * network error, makes every flag false.
     */
    val isRecoverableError get() = code in setOf(
        BillingResponseCode.ERROR,
        BillingResponseCode.SERVICE_DISCONNECTED
    )

    val isNonrecoverableError get() = code in setOf(
        BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingResponseCode.BILLING_UNAVAILABLE,
        BillingResponseCode.DEVELOPER_ERROR
    )

    /**
     * User cancellation falls in this group along with unavailable or unsupported items.
     */
    val isTerribleFailure get() = code in setOf(
        BillingResponseCode.ITEM_UNAVAILABLE,
        BillingResponseCode.FEATURE_NOT_SUPPORTED,
        BillingResponseCode.ITEM_NOT_OWNED,
        BillingResponseCode.USER_CANCELED
    )

    val isOk get() = code == BillingResponseCode.OK
}
