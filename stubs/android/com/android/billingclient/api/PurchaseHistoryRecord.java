/*
 * Stand-in for Play Billing's PurchaseHistoryRecord (older API, used by BillingManager): a past
 * purchase, read from the same JSON as Purchase.
 */
package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;

public final class PurchaseHistoryRecord {

    private final Purchase purchase;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.purchase = new Purchase(originalJson, signature);
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public ArrayList<String> getSkus() {
        return purchase.getSkus();
    }

    public long getPurchaseTime() {
        return purchase.getPurchaseTime();
    }
}
