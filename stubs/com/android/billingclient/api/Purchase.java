/*
 * Every purchase here reports PURCHASED, an empty signature, and a token made from its product id.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's purchase (not served): a completed purchase of one product.
 */
public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String productId;
    final String productType;
    boolean acknowledged;

    Purchase(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return productId + ":token";
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getOriginalJson() {
        return "{\"productId\":\"" + productId + "\"}";
    }

    public String getSignature() {
        return "";
    }
}
