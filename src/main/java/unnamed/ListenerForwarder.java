/*
 * Adapts a caller's ProductDetailsResponseListener for queryProductDetailsAsync, passing the
 * result and details list through unchanged. The stored BillingManager is not read in the
 * callback.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

class ListenerForwarder implements ProductDetailsResponseListener{
    final BillingManager billingManager;
    final ProductDetailsResponseListener skuListener;

    ListenerForwarder(BillingManager billingManager, ProductDetailsResponseListener listener) {
        this.billingManager = billingManager;
        this.skuListener = listener;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        // The result reaches the caller as-is, so the caller must check the response code and a
        // possibly empty list itself.
        skuListener.onProductDetailsResponse(billingResult, skuDetailsList);
    }

}
