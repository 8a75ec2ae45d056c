/*
 * Stand-in for Play Billing's ConsumeResponseListener (answer of consumeAsync); the served billing library stays off the class path.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
