package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's product (not served): a subscription has one offer with one price,
 * an in-app product a one-time price.
 */
public final class ProductDetails {

    private final String productId;
    final String productType;
    private final String formattedPrice;

    ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * The offer token is the product id plus ":offer", and a new list and offer are built on every
     * call.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return null;
        }
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        offers.add(new SubscriptionOfferDetails());
        return offers;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails() : null;
    }

    public final class SubscriptionOfferDetails {

        public String getOfferToken() {
            return productId + ":offer";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public final class PricingPhases {

        public List<PricingPhase> getPricingPhaseList() {
            List<PricingPhase> phases = new ArrayList<>();
            phases.add(new PricingPhase());
            return phases;
        }
    }

    public final class PricingPhase {

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public final class OneTimePurchaseOfferDetails {

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
