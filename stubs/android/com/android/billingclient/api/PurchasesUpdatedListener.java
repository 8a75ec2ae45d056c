/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (told the outcome of a billing flow); the served billing library stays off the class path.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
