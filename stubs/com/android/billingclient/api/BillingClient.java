/*
 * Unlike Play Billing, this stub keeps its store, purchases and connected clients in static fields
 * shared by all instances, and adds test-only static methods to fill and read them. It always
 * reports OK for connection, feature checks, queries and acknowledgements.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Billing (not served). There is no store: it knows only the products that the
 * host or a test adds, and holds only the purchases that a test's own call records. A purchase
 * flow started from the app buys nothing; it ends as cancelled by the user. Results come back on
 * the main thread, after the call returns.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
    }

    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> connected = new ArrayList<>();
    private static final List<String> launchedProducts = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Host or test side: a product the store sells, at its formatted price. */
    public static void addProduct(String productId, String productType, String formattedPrice) {
        products.put(productId, new ProductDetails(productId, productType, formattedPrice));
    }

    /** Test side: a purchase completed in the store; connected clients hear of it. */
    public static void recordPurchase(String productId, String productType) {
        Purchase purchase = new Purchase(productId, productType);
        purchases.add(purchase);
        List<Purchase> updated = Collections.singletonList(purchase);
        for (BillingClient client : new ArrayList<>(connected)) {
            client.handler.post(() -> client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), updated));
        }
    }

    /** Test side: the products whose purchase flow was launched, in order. */
    public static List<String> launchedProducts() {
        return launchedProducts;
    }

    /** Test side: an empty store. */
    public static void reset() {
        products.clear();
        purchases.clear();
        connected.clear();
        launchedProducts.clear();
    }

    /**
     * The context is not used.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * onBillingServiceDisconnected is never called here.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connected.add(this);
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * True as soon as startConnection is called, before setup has finished; Play Billing reports
     * ready only once connected.
     */
    public boolean isReady() {
        return connected.contains(this);
    }

    public void endConnection() {
        connected.remove(this);
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = products.get(product.productId);
            if (details != null && details.productType.equals(product.productType)) {
                found.add(details);
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener resultListener) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.productType.equals(params.getProductType())) {
                found.add(purchase);
            }
        }
        handler.post(() -> resultListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            launchedProducts.add(product.productDetails.getProductId());
        }
        handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener acknowledgeListener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
            }
        }
        handler.post(() -> acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
