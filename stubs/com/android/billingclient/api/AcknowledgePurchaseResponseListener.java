package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's acknowledge listener (not served).
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
