/*
 * Performs the second step of a purchase query. It holds the in-app list and result from
 * InAppQueryListener and appends subscription purchases to that list when the subscription query
 * succeeds. It then always reports the combined list to onPurchasesQueried, together with the
 * in-app result.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class SubsQueryListener implements PurchasesResponseListener {
    final InAppQueryListener inAppListener;
    final List purchases;
    final BillingResult result;

    SubsQueryListener(InAppQueryListener inAppQueryListener, List purchases, BillingResult result) {
        this.inAppListener = inAppQueryListener;
        this.purchases = purchases;
        this.result = result;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> newPurchases) {
        Logger.i("BillingManager", "Querying purchases elapsed time: " +
                (System.currentTimeMillis() - inAppListener.startTime) + "ms");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (newPurchases != null) {
                // Appending into the in-app list puts subscriptions after in-app items. For
                // example, 2 in-app purchases plus 1 subscription gives a list of 3.
                purchases.addAll(newPurchases);
            }
        } else {
            // A failed subscription query still reports the in-app purchases on their own.
            Logger.w("BillingManager", "Got an error response trying to query subscription purchases");
        }
        // The in-app result decides acceptance in onPurchasesQueried, so a subscription failure
        // never blocks the in-app purchases.
        inAppListener.billingManager.onPurchasesQueried(result, purchases);
    }
}
