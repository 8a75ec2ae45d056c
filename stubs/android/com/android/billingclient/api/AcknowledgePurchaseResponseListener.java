/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener (answer of acknowledgePurchase); the served billing library stays off the class path.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
