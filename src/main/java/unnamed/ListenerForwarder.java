package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

class ListenerForwarder implements SkuDetailsListener{
    final BillingManager billingManager;
    final SkuDetailsListener skuListener;

    ListenerForwarder(BillingManager billingManager, SkuDetailsListener listener) {
        this.billingManager = billingManager;
        this.skuListener = listener;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        skuListener.onSkuDetailsResponse(billingResult, skuDetailsList);
    }

}
