package unnamed;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for Play Billing's acknowledge listener (not served).
 */
public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
