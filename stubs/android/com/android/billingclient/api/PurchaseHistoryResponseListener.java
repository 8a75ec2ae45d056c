/*
 * Stand-in for Play Billing's PurchaseHistoryResponseListener (answer of queryPurchaseHistoryAsync); the served billing library stays off the class path.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
