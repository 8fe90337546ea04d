/*
 * Receives the in-app purchase query result and either chains a subscription query or reports the
 * in-app result directly. If subscriptions are supported, the in-app list and result travel on in
 * a SubsQueryListener; otherwise they go straight to onPurchasesQueried. startTime comes from
 * queryInAppPurchases and is also read by SubsQueryListener for its timing log.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.List;

class InAppQueryListener implements PurchasesResponseListener {
    final BillingManager billingManager;
    final long startTime;

    InAppQueryListener(BillingManager billingManager, long startTime) {
        this.billingManager = billingManager;
        this.startTime = startTime;
    }

    @Override
    public void onQueryPurchasesResponse(final BillingResult result, final List<Purchase> purchases) {
        Logger.i("BillingManager", "Querying purchases elapsed time: "
                + (System.currentTimeMillis() - startTime) + "ms");
        // Updating the inventory with new purchases
        if (billingManager.areSubscriptionsSupported()) {
            // The subscription query is issued whether or not the in-app query succeeded. Because
            // the in-app result is what reaches onPurchasesQueried, a failed in-app query discards
            // the subscriptions too.
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                         .setProductType(BillingClient.ProductType.SUBS)
                         .build();
            billingManager.billingClient.queryPurchasesAsync(params, new SubsQueryListener(this, purchases, result));
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logger.i("BillingManager", "Skipped subscription purchases query since they are not supported");
            // Both remaining branches forward the same arguments and differ only in what they log.
            billingManager.onPurchasesQueried(result, purchases);
        } else {
            Logger.e("BillingManager", "queryPurchases() got an error response code: " + result.getResponseCode());
            billingManager.onPurchasesQueried(result, purchases);
        }
    }
}
