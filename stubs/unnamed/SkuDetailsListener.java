package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Stand-in for Play Billing's product details listener (not served).
 */
public interface SkuDetailsListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
