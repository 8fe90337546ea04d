package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's acknowledge parameters (not served): the purchase token.
 */
public final class AcknowledgePurchaseParams {

    private final String token;

    private AcknowledgePurchaseParams(String token) {
        this.token = token;
    }

    public String getPurchaseToken() {
        return token;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String token;

        public Builder setPurchaseToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Play Billing's build() throws when no purchase token is set, while this stub builds with
         * null.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(token);
        }
    }
}
