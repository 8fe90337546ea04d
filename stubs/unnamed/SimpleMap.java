package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's connection state listener (not served).
 */
public interface SimpleMap {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
