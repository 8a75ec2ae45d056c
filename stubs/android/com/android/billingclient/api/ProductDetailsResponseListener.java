/*
 * Stand-in for Play Billing's ProductDetailsResponseListener (answer of queryProductDetailsAsync); the served billing library stays off the class path.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
