package unnamed;

import com.android.billingclient.api.QueryProductDetailsParams.Product;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the product list of a Play Billing product query (not served).
 */
public final class ProductQuery extends ArrayList<Product> {

    public static ProductQuery of(Product... products) {
        ProductQuery query = new ProductQuery();
        query.addAll(Arrays.asList(products));
        return query;
    }
}
