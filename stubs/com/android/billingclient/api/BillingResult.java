/*
 * Holds only a response code, with no debug message.
 */
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's result (not served).
 */
public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
