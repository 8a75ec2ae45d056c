/*
 * Stand-in for Play Billing's BillingClient; the served billing library stays off the class path,
 * as the Play Store service behind it cannot run here. The stand-in plays the store for this app:
 * - connecting succeeds; answers come on the main looper, as the library's do;
 * - its catalog is the app's store listing: the subscription sub_1 with base plans of 1, 3, 6 and
 *   12 months, the one-time product remove_ads_super, and vipmember, the subscription SKU of the
 *   older BillingManager;
 * - it answers unpaid: no purchases, and a billing flow ends with USER_CANCELED and no purchase,
 *   since no payment can be made here. Only a test's own call to setTestPurchases makes the
 *   purchase queries answer purchases.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The older API's product types. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    /** The store listing: product id, product type, billing period (subscriptions only), price. */
    private static final String[][] CATALOG = {
            {"sub_1", ProductType.SUBS, "P1M", "$4.99"},
            {"sub_1", ProductType.SUBS, "P3M", "$12.99"},
            {"sub_1", ProductType.SUBS, "P6M", "$22.99"},
            {"sub_1", ProductType.SUBS, "P1Y", "$39.99"},
            {"remove_ads_super", ProductType.INAPP, null, "$2.99"},
            {"vipmember", ProductType.SUBS, "P1M", "$4.99"},
    };

    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, whereas Play Billing keeps it and its build throws if it is
        // null.
        return new Builder();
    }

    /**
     * Test-only: only a test's own call may set this. The purchases that the purchase queries answer
     * from then on (null or empty: none, the stand-in's unpaid answer). Each is answered for the
     * product type its first product has in the catalog.
     */
    public static void setTestPurchases(List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            if (purchases != null) testPurchases.addAll(purchases);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) return disconnected();
        return FeatureType.SUBSCRIPTIONS.equals(feature)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature + " is not supported");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        post(() -> {
            List<ProductDetails> list = new ArrayList<>();
            if (!ready) {
                listener.onProductDetailsResponse(disconnected(), list);
                return;
            }
            for (QueryProductDetailsParams.Product product : params.productList) {
                ProductDetails details = productDetails(product.productId, product.productType);
                if (details != null) list.add(details);
            }
            listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        post(() -> {
            List<SkuDetails> list = new ArrayList<>();
            if (!ready) {
                listener.onSkuDetailsResponse(disconnected(), list);
                return;
            }
            for (String sku : params.skusList) {
                for (String[] row : CATALOG) {
                    if (row[0].equals(sku) && row[1].equals(params.skuType)) {
                        list.add(skuDetails(row));
                        break;
                    }
                }
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list);
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.productType, listener);
    }

    /** The older API's form, with the product type alone. */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
                return;
            }
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchasesOfType(productType));
        });
    }

    /**
     * The history is made from the current test purchases, so a consumed purchase is gone from it
     * here, whereas Play Billing's history still gives the latest purchase of each product after
     * it was consumed.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        post(() -> {
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            if (!ready) {
                listener.onPurchaseHistoryResponse(disconnected(), records);
                return;
            }
            for (Purchase purchase : purchasesOfType(skuType)) {
                records.add(new PurchaseHistoryRecord(purchase));
            }
            listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records);
        });
    }

    /**
     * The flow opens (OK) for a product of the catalog, then ends with USER_CANCELED and no
     * purchase, told to the PurchasesUpdatedListener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        String productId = null;
        if (params.skuDetails != null) {
            productId = params.skuDetails.getSku();
        } else if (!params.productDetailsParamsList.isEmpty()) {
            productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        }
        if (typeOf(productId) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "The item is not in the catalog");
        }
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "No payment can be made in this build"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        BillingResult billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        synchronized (testPurchases) {
            int i = indexOfToken(params.getPurchaseToken());
            if (i >= 0) {
                Purchase purchase = testPurchases.get(i);
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                    testPurchases.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    billingResult = result(BillingResponseCode.OK, "");
                } catch (JSONException e) {
                    billingResult = result(BillingResponseCode.ERROR, e.getMessage());
                }
            }
        }
        BillingResult answer = billingResult;
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        if (!ready) {
            post(() -> listener.onConsumeResponse(disconnected(), token));
            return;
        }
        BillingResult billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
        synchronized (testPurchases) {
            int i = indexOfToken(token);
            if (i >= 0) {
                testPurchases.remove(i);
                billingResult = result(BillingResponseCode.OK, "");
            }
        }
        BillingResult answer = billingResult;
        post(() -> listener.onConsumeResponse(answer, token));
    }

    /** The index of the test purchase with this token, or -1; called holding testPurchases. */
    private static int indexOfToken(String token) {
        for (int i = 0; i < testPurchases.size(); i++) {
            if (testPurchases.get(i).getPurchaseToken().equals(token)) return i;
        }
        return -1;
    }

    private static List<Purchase> purchasesOfType(String productType) {
        List<Purchase> list = new ArrayList<>();
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                List<String> products = purchase.getProducts();
                if (!products.isEmpty() && productType != null && productType.equals(typeOf(products.get(0)))) {
                    list.add(purchase);
                }
            }
        }
        return list;
    }

    private static String typeOf(String productId) {
        for (String[] row : CATALOG) {
            if (row[0].equals(productId)) return row[1];
        }
        return null;
    }

    /** The catalog's product of this id and type, with one offer per base plan; null if none. */
    private static ProductDetails productDetails(String productId, String productType) {
        if (productType == null || !productType.equals(typeOf(productId))) return null;
        if (ProductType.INAPP.equals(productType)) return new ProductDetails(productId, null);
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        for (String[] row : CATALOG) {
            if (row[0].equals(productId)) {
                List<ProductDetails.PricingPhase> phases = new ArrayList<>();
                phases.add(new ProductDetails.PricingPhase(row[2], row[3]));
                offers.add(new ProductDetails.SubscriptionOfferDetails(
                        productId + ":" + row[2], new ProductDetails.PricingPhases(phases)));
            }
        }
        return new ProductDetails(productId, offers);
    }

    private static SkuDetails skuDetails(String[] row) {
        try {
            return new SkuDetails(new JSONObject()
                    .put("productId", row[0])
                    .put("type", row[1])
                    .put("price", row[3])
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A no-op here; Play Billing's build throws unless pending purchases were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here, whereas Play Billing's build throws when no
            // purchases listener was set.
            return new BillingClient(listener);
        }
    }
}
