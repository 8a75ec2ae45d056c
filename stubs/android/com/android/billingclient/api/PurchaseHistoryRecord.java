/*
 * Stand-in for Play Billing's PurchaseHistoryRecord (older API, used by BillingManager): a past
 * purchase, read through the Purchase it was made from.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

public final class PurchaseHistoryRecord {

    private final Purchase purchase;

    PurchaseHistoryRecord(Purchase purchase) {
        this.purchase = purchase;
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
