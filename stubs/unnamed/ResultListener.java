package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Stand-in for Play Billing's purchases query listener (not served).
 */
public interface ResultListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
