/*
 * Runs the premium upgrade screen: it shows subscription and lifetime prices from Google Play
 * Billing and starts purchases. initViews reads the intent flags, and may read a remote-config
 * promotion, before setting the labels and creating a BillingManager. When setup finishes, a chain
 * of queries runs: subscription prices, then the lifetime in-app price, with each callback filling
 * its button label. Taps map to indexes 0–5, which querySkuDetailsForIndex turns into a product id
 * and type before launching the purchase flow. saleFlag, discountFlag and selectedSkuId decide
 * both which one-year product is priced and which one is bought; confirmed purchases set
 * preference flags and post UpgradeSuccessEvent.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.Promotion;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.utils.TimeGate;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams.Product;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import unnamed.PrefKeys;
import unnamed.BillingManager;
import unnamed.PremiumScreenEvent;
import unnamed.Prefs;
import unnamed.Logger;
import unnamed.UpgradeSuccessEvent;
import unnamed.ToastUtil;

public class PremiumUpgradeActivity extends BaseActivity {

    /**
     * The only in-app (one-time) product; onPurchasesUpdated also uses it to tell a lifetime
     * purchase from a subscription.
     */
    public static String lifetimeSkuId = "pro_lifetime";
    private static String oneYearSaleSkuId = "premium_for_one_year_sale";
    private static String oneYearDiscountSkuId = "premium_for_one_year_discount";
    private static String oneYearSkuId = "premium_for_one_year";
    private static String sixMonthsSkuId = "premium_for_six_months";
    private static String oneMonthSkuId = "premium_for_one_month";

    /**
     * Set from the intent. initViews checks it before saleFlag for the one-year label, but
     * querySubsSkus and onOneYearClick check saleFlag first, so a sale overrides it for pricing
     * and buying.
     */
    private boolean discountFlag;
    private boolean saleFlag;
    /**
     * Comes from remote-config JSON, or from the intent parcelable when that gave nothing; it may
     * stay null.
     */
    private Promotion promotion;
    private BillingManager billingHelper;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * The sale one-year product. A promotion with a non-empty skuId replaces it in sale mode; it
     * backs index 4 and the sale price query.
     */
    private String selectedSkuId = oneYearSaleSkuId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_premium_upgrade;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new PremiumScreenEvent());
    }

    @Override
    public void initViews() {
        findViewById(R.id.action_back).setOnClickListener(this::onBackClick);
        discountFlag = getIntent().getBooleanExtra("extra_discount", false);
        saleFlag = getIntent().getBooleanExtra("extra_sale", false);
        // A remote promotion is read only when the intent did not already ask for a sale and the
        // user has not upgraded. A promotion flag of "1" turns on sale mode.
        if (!saleFlag && !Prefs.getBoolean("upgrade_user", false)) {
            // This reads whatever value is available right now; no fetch is started anywhere here.
            loadRemoteConfig();
            if (promotion != null && "1".equals(promotion.getFlag())) {
                saleFlag = true;
            }
        }

        // The discount label wins when both flags are set.
        if (discountFlag) {
            ((TextView) findViewById(R.id.one_year_tv)).setText(getString(R.string.one_year_default_discount));
            ((TextView) findViewById(R.id.one_year_discount_tv)).setText("-70%");
        } else if (saleFlag) {
            // The intent's promotion is used only when remote config produced none.
            if (promotion == null) {
                promotion = getIntent().getParcelableExtra("extra_promotion");
            }

            ((TextView) findViewById(R.id.one_year_tv)).setText(getString(R.string.one_year_default_sale));
            TextView oneYearDiscountTv = findViewById(R.id.one_year_discount_tv);
            oneYearDiscountTv.setText("-70%");

            if (promotion != null) {
                // An empty saved text falls back to the same "-70%" set just above.
                oneYearDiscountTv.setText(!TextUtils.isEmpty(promotion.getSaved()) ? promotion.getSaved() : "-70%");
                if (TextUtils.isEmpty(promotion.getSkuId())) {
                    selectedSkuId = oneYearSaleSkuId;
                } else {
                    selectedSkuId = promotion.getSkuId();
                }
            }
        }

        // Created after selectedSkuId is settled, because the price query started once setup
        // finishes reads it.
        initBillingClient();

        findViewById(R.id.one_month_tv).setOnClickListener(this::onOneMonthClick);
        findViewById(R.id.six_month_tv).setOnClickListener(this::onSixMonthsClick);
        findViewById(R.id.one_year_tv).setOnClickListener(this::onOneYearClick);
        findViewById(R.id.lifetime_tv).setOnClickListener(this::onLifetimeClick);

        // The extra sale message appears only in sale mode with a non-empty promotion detail.
        if (saleFlag && promotion != null && !TextUtils.isEmpty(promotion.getDetail())) {
            TextView bargainSaleMsgTv = findViewById(R.id.bargain_sale_msg_tv);
            bargainSaleMsgTv.setText(promotion.getDetail());
            bargainSaleMsgTv.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onOneMonthClick(View view) {
        // Lifetime owners get a toast and no purchase. This check comes before the rapid-click
        // check, so the toast shows even on repeated taps.
        if (Prefs.getBoolean(PrefKeys.LIFETIME_PURCHASED, false)) {
            ToastUtil.show(R.string.already_premium_lifetime);
            return;
        }
        // When TimeGate.isShortRapidClick() is true the tap is ignored and no billing query
        // starts.
        if (TimeGate.isShortRapidClick()) {
            return;
        }
        startPurchase(0);
    }

    private void onSixMonthsClick(View view) {
        if (Prefs.getBoolean(PrefKeys.LIFETIME_PURCHASED, false)) {
            ToastUtil.show(R.string.already_premium_lifetime);
            return;
        }
        if (TimeGate.isShortRapidClick()) {
            return;
        }
        startPurchase(1);
    }

    private void onOneYearClick(View view) {
        if (Prefs.getBoolean(PrefKeys.LIFETIME_PURCHASED, false)) {
            ToastUtil.show(R.string.already_premium_lifetime);
            return;
        }
        if (TimeGate.isShortRapidClick()) {
            return;
        }
        // Example: saleFlag true gives index 4 (selectedSkuId); otherwise discountFlag true gives
        // 3 (oneYearDiscountSkuId) and false gives 2 (oneYearSkuId).
        if (saleFlag) {
            startPurchase(4);
        } else {
            startPurchase(discountFlag ? 3 : 2);
        }
    }

    private void onLifetimeClick(View view) {
        if (Prefs.getBoolean(PrefKeys.LIFETIME_PURCHASED, false)) {
            ToastUtil.show(R.string.already_premium_lifetime);
            return;
        }
        if (TimeGate.isShortRapidClick()) {
            return;
        }
        // Index 5 is the only one querySkuDetailsForIndex treats as an in-app product.
        startPurchase(5);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Logger.log("Destroying helper.");
        // billingHelper is null if the activity is destroyed before initViews created it.
        if (billingHelper != null) {
            billingHelper.destroy();
        }
        super.onDestroy();
    }

    public void loadRemoteConfig() {
        try {
            // Any exception here is logged and leaves promotion unchanged, which is null on the
            // first call.
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build();
            // Sets a minimum fetch interval of 3600 seconds, one hour.
            remoteConfig.setConfigSettingsAsync(configSettings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            String promotionJson = remoteConfig.getString("promotion");
            if (!TextUtils.isEmpty(promotionJson)) {
                // Malformed JSON makes Gson throw, which the catch below absorbs.
                promotion = new Gson().fromJson(promotionJson, Promotion.class);
            }
        } catch (Exception e) {
            Logger.warn(e.toString());
        }
    }

    private void initBillingClient() {
        // Create and initialize BillingManager which talks to BillingLibrary
        billingHelper = new BillingManager(this, new BillingManager.UpdateListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Logger.trace();
                // Starts the price chain (subscriptions, then lifetime) only after setup, since
                // refreshPurchases checks the response code first.
                refreshPurchases();
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Logger.log("purchases: " + purchases);
                // isVip becomes true if any purchase is PURCHASED; pending ones are ignored. The
                // break leaves only the inner product loop.
                boolean isVip = false;
                boolean isLifetime = false;
                for (Purchase purchase : purchases) {
                    if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                        isVip = true;
                        for (String skuId : purchase.getProducts()) {
                            if (lifetimeSkuId.equals(skuId)) {
                                isLifetime = true;
                                break;
                            }
                        }
                    }
                }

                Logger.info("isVip: " + isVip);
                // Example: a first subscription sets upgrade_user and posts the event. A
                // subscriber who later buys lifetime takes the else branch, which sets the
                // lifetime flag and posts again. When both flags are already set, nothing happens.
                if (isVip && !Prefs.getBoolean("upgrade_user", false)) {
                    if (isLifetime) {
                        Prefs.putBoolean(PrefKeys.LIFETIME_PURCHASED, true);
                    }
                    markUpgradedUser();
                } else if (isVip && isLifetime && !Prefs.getBoolean(PrefKeys.LIFETIME_PURCHASED, false)) {
                    // buy a subscription, then buy a lifetime
                    Prefs.putBoolean(PrefKeys.LIFETIME_PURCHASED, true);
                    markUpgradedUser();
                }
            }
        });
    }

    public void startPurchase(int skuIndex) {
        // Launch the billing flow if setup finished successfully
        if (billingHelper != null && billingHelper.getResponseCode() > -1) {
            querySkuDetailsForIndex(skuIndex);
        }
    }

    public void refreshPurchases() {
        // Don't query prices until billing setup has finished
        if (billingHelper != null && billingHelper.getResponseCode() > -1) {
            querySubsSkus();
        }
    }

    // Query subscription skus
    private void querySubsSkus() {
        ImmutableList<Product> productQuery;
        // Every mode queries the one-month and six-month subscriptions; only the third, one-year
        // id depends on sale or discount mode.
        if (saleFlag) {
            productQuery = ImmutableList.of(
                    Product.newBuilder()
                            .setProductId(oneMonthSkuId)
                            .setProductType(ProductType.SUBS)
                            .build(),
                    Product.newBuilder()
                            .setProductId(sixMonthsSkuId)
                            .setProductType(ProductType.SUBS)
                            .build(),
                    Product.newBuilder()
                            .setProductId(selectedSkuId)
                            .setProductType(ProductType.SUBS)
                            .build()
            );
        } else if (discountFlag) {
            productQuery = ImmutableList.of(
                    Product.newBuilder()
                            .setProductId(oneMonthSkuId)
                            .setProductType(ProductType.SUBS)
                            .build(),
                    Product.newBuilder()
                            .setProductId(sixMonthsSkuId)
                            .setProductType(ProductType.SUBS)
                            .build(),
                    Product.newBuilder()
                            .setProductId(oneYearDiscountSkuId)
                            .setProductType(ProductType.SUBS)
                            .build()
            );
        } else {
            productQuery = ImmutableList.of(
                    Product.newBuilder()
                            .setProductId(oneMonthSkuId)
                            .setProductType(ProductType.SUBS)
                            .build(),
                    Product.newBuilder()
                            .setProductId(sixMonthsSkuId)
                            .setProductType(ProductType.SUBS)
                            .build(),
                    Product.newBuilder()
                            .setProductId(oneYearSkuId)
                            .setProductType(ProductType.SUBS)
                            .build()
            );
        }

        // The result arrives in onSubsSkuDetails, which then chains the lifetime query.
        billingHelper.querySkuDetailsAsync(productQuery, this::onSubsSkuDetails);
    }

    private void onSubsSkuDetails(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        String responseType = ProductType.SUBS;
        // A failed subscription query is only logged; the lifetime query below still runs.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.error("Unsuccessful query for type: " + responseType + ". Error code: " + billingResult.getResponseCode());
        } else if (skuDetailsList != null && skuDetailsList.size() > 0) {
            Logger.log("skuDetailsList" + skuDetailsList);
            for (ProductDetails skuDetails : skuDetailsList) {
                String sku = skuDetails.getProductId();
                // Products with no subscription offers are skipped. The price shown is the
                // formatted price of the first offer's first pricing phase, and an empty list
                // there throws and skips the product.
                if (skuDetails.getSubscriptionOfferDetails() == null) {
                    continue;
                }
                String price = "";
                try {
                    price = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                } catch (Exception e) {
                    Logger.warn(e.toString());
                    continue;
                }
                if (oneMonthSkuId.equals(sku)) {
                    ((TextView) findViewById(R.id.one_month_tv)).setText(getString(R.string.one_month, price));
                } else if (sixMonthsSkuId.equals(sku)) {
                    ((TextView) findViewById(R.id.six_month_tv)).setText(getString(R.string.six_month, price));
                } else if (oneYearSkuId.equals(sku) || oneYearDiscountSkuId.equals(sku) || selectedSkuId.equals(sku)) {
                    ((TextView) findViewById(R.id.one_year_tv)).setText(getString(R.string.one_year, price));
                }
            }
        }

        // Query in-app products
        queryInappSkus();
    }

    private void postStoreErrorDialog() {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }

        try {
            // Goes through runOnUiThread so billing callbacks can call it.
            runOnUiThread(this::showStoreErrorDialog);
        } catch (Exception e) {
            Logger.warn(e.toString());
        }
    }

    private void queryInappSkus() {
        ImmutableList<Product> productQuery;
        productQuery = ImmutableList.of(
                Product.newBuilder()
                        .setProductId(lifetimeSkuId)
                        .setProductType(ProductType.INAPP)
                        .build()
        );

        billingHelper.querySkuDetailsAsync(productQuery, this::onInappSkuDetails);
    }

    private void onInappSkuDetails(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        String responseType = ProductType.INAPP;
        // Results that arrive after the screen starts finishing are dropped before any view is
        // touched.
        if (isFinishing()) {
            return;
        }

        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.error("Unsuccessful query for type: " + responseType + ". Error code: " + billingResult.getResponseCode());
        } else if (skuDetailsList != null && skuDetailsList.size() > 0) {
            Logger.log("skuDetailsList" + skuDetailsList);
            // Only the first returned product is read, matching the single lifetime id queried.
            ProductDetails skuDetails = skuDetailsList.get(0);
            String subsId = skuDetails.getProductId();
            if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
                String price = skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                if (lifetimeSkuId.equals(subsId)) {
                    ((TextView) findViewById(R.id.lifetime_tv)).setText(getString(R.string.lifetime, price));
                }
            }
        } else {
            // An OK result with a null or empty list shows the store error dialog; a non-OK result
            // is only logged.
            postStoreErrorDialog();
        }
    }

    private void markUpgradedUser() {
        // This flag gates the promotion lookup in initViews and picks the branch in
        // onPurchasesUpdated.
        Prefs.putBoolean("upgrade_user", true);
        EventBus.getDefault().post(new UpgradeSuccessEvent());
    }

    private void querySkuDetailsForIndex(int skuIndex) {
        String skuId;
        String skuType;
        // Indexes match the click handlers: 0 one month, 1 six months, 2 one year, 3 discount, 4
        // sale or promotion id, 5 lifetime. Any other index gets an empty id.
        switch (skuIndex) {
            case 0:
                skuId = oneMonthSkuId;
                break;
            case 1:
                skuId = sixMonthsSkuId;
                break;
            case 2:
                skuId = oneYearSkuId;
                break;
            case 3:
                skuId = oneYearDiscountSkuId;
                break;
            case 4:
                skuId = selectedSkuId;
                break;
            case 5:
                skuId = lifetimeSkuId;
                break;
            default:
                skuId = "";
                break;
        }

        // Every index below 5, negatives included, is queried as a subscription; 5 and above as
        // in-app.
        if (skuIndex < 5) {
            skuType = ProductType.SUBS;
        } else {
            skuType = ProductType.INAPP;
        }

        ImmutableList<Product> productQuery;
        productQuery = ImmutableList.of(
                Product.newBuilder()
                        .setProductId(skuId)
                        .setProductType(skuType)
                        .build()
        );

        // Copied into an effectively final local so the lambda can capture it.
        String finalSkuType = skuType;
        billingHelper.querySkuDetailsAsync(productQuery, (billingResult, skuDetailsList) -> onSkuDetailsForIndex(finalSkuType, billingResult, skuDetailsList));
    }

    private void onSkuDetailsForIndex(String responseType, BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        // Unlike the price queries, a failed query here shows the error dialog. An OK result with
        // an empty list does nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.error("Unsuccessful query for type: " + responseType + ". Error code: " + billingResult.getResponseCode());
            postStoreErrorDialog();
        } else if (skuDetailsList != null && skuDetailsList.size() > 0) {
            Logger.log("skuDetailsList.size(): " + skuDetailsList.size());
            // The boolean is true only for the in-app lifetime product.
            billingHelper.launchPurchaseFlow(skuDetailsList.get(0), responseType.equals(ProductType.INAPP));
        }
    }

    private void showStoreErrorDialog() {
        XDialog.Builder builder = new XDialog.Builder(this);
        builder.setTitleRes(R.string.error_title);
        builder.setContentRes(R.string.check_google_store_is_open);
        // The positive button has a null listener.
        builder.setPositiveButtonRes(R.string.sure, null);
        builder.build().show();
    }
}
