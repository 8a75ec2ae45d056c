/*
 * Stand-in for Play Billing's SkuDetailsResponseListener (answer of querySkuDetailsAsync); the served billing library stays off the class path.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
