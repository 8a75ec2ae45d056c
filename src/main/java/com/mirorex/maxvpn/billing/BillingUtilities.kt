/*
 * Top-level helpers that find a subscription or purchase by product id and classify a
 * subscription's state. A null list or a null subscription always yields null or false.
 */
package com.mirorex.maxvpn.billing

import com.android.billingclient.api.Purchase
import com.mirorex.maxvpn.data.entity.SubscriptionStatus

fun subscriptionForProduct(subscriptions: List<SubscriptionStatus>?, product: String): SubscriptionStatus? {
    subscriptions?.forEach { subscription ->
        if (subscription.product == product) {
            return subscription
        }
    }

    return null
}

/**
 * Only the first product of each purchase is compared, so a purchase listing the id later is not
 * matched. Each purchase must list at least one product, or indexing fails.
 */
fun purchaseForProduct(purchases: List<Purchase>?, product: String): Purchase? {
    purchases?.forEach { purchase ->
        if (purchase.products[0] == product) {
            return purchase
        }
    }

    return null
}

fun deviceHasGooglePlaySubscription(purchases: List<Purchase>?, product: String): Boolean {
    return purchaseForProduct(purchases, product) != null
}

fun serverHasSubscription(subscriptions: List<SubscriptionStatus>?, product: String): Boolean {
    return subscriptionForProduct(subscriptions, product) != null
}

fun isGracePeriod(subscription: SubscriptionStatus?): Boolean {
    // Like most predicates below, this one is false when the subscription is already owned by
    // another account.
    return subscription != null && subscription.isEntitlementActive() && subscription.isGracePeriod() && !subscription.subAlreadyOwned
}

fun isSubscriptionRestore(subscription: SubscriptionStatus?): Boolean {
    return subscription != null && subscription.isEntitlementActive() && !subscription.willRenew && !subscription.subAlreadyOwned
}

fun SubscriptionStatus?.isBasicContent(): Boolean {
    return this != null && this.isEntitlementActive() && "basic_subscription" == this.product && !this.subAlreadyOwned
}

fun isPremiumContent(subscription: SubscriptionStatus?): Boolean {
    return subscription != null && subscription.isEntitlementActive() && "premium_subscription" == subscription.product && !subscription.subAlreadyOwned
}

fun isAccountHold(subscription: SubscriptionStatus?): Boolean {
    return subscription != null && !subscription.isEntitlementActive() && subscription.isAccountHold() && !subscription.subAlreadyOwned
}

fun isPaused(subscription: SubscriptionStatus?): Boolean {
    return subscription != null && !subscription.isEntitlementActive() && subscription.isPaused() && !subscription.subAlreadyOwned
}

/**
 * The only predicate that is true for an owned-elsewhere subscription, which makes it the
 * counterpart of the exclusions above.
 */
fun isTransferRequired(subscription: SubscriptionStatus?): Boolean {
    return  subscription != null && subscription.subAlreadyOwned
}

fun SubscriptionStatus?.isPrepaid(): Boolean {
    // Returns only the willRenew flag, with no entitlement check.
    return this != null && this.willRenew
}
