package unnamed;

import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the product list of a Play Billing purchase flow (not served).
 */
public final class ProductList extends ArrayList<ProductDetailsParams> {

    public static ProductList of(ProductDetailsParams[] params) {
        ProductList list = new ProductList();
        list.addAll(Arrays.asList(params));
        return list;
    }
}
