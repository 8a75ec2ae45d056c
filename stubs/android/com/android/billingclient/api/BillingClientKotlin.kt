/*
 * Stand-in for the Kotlin extension of Play Billing's billing-ktx that BillingClientLifecycle
 * calls: consumePurchase, a suspending form of BillingClient.consumeAsync.
 */
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Gives only the BillingResult, where billing-ktx's consumePurchase gives a ConsumeResult that
 * also holds the purchase token.
 */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): BillingResult =
    suspendCancellableCoroutine { continuation ->
        consumeAsync(params) { billingResult, _ -> continuation.resume(billingResult) }
    }
