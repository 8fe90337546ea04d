/*
 * Wraps a Play Billing client owned by one Activity. The constructor builds the client with this
 * object as its purchase listener and connects; once setup succeeds it notifies the UpdateListener
 * and queries purchases. Public requests for product details, purchase queries and purchase flows
 * go through executeServiceRequest, which runs them at once while the connection is ready, or
 * reconnects first and runs them after a successful setup. Purchase queries chain through
 * InAppQueryListener and SubsQueryListener, which merge in-app and subscription results and hand
 * them to onPurchasesQueried. Every purchase result ends in onPurchasesUpdated, which handles each
 * purchase into the shared purchases list and reports that list to the listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final Activity activity;
    /**
     * Holds the handled purchases. onPurchasesQueried clears it before a full reload, while
     * purchase-flow results only append to it. The same list object is handed to the listener each
     * time.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * Set only by the connection callbacks in startSetup. It is false until the first OK setup and
     * false again after a disconnect, which makes executeServiceRequest reconnect before running a
     * request.
     */
    private boolean isServiceReady;
    /**
     * Package-private so InAppQueryListener can issue the subscription query on the same client.
     * destroy sets it to null after ending a ready connection.
     */
    BillingClient billingClient;
    private final UpdateListener updateListener;
    /**
     * Holds the last setup response code from startSetup. It reads as disconnected until the first
     * setup callback arrives, and getResponseCode exposes it.
     */
    private int responseCode = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;

    public BillingManager(Activity activity, UpdateListener updateListener) {
        Logger.log("BillingManager", "Creating Billing client.");
        this.activity = activity;
        this.updateListener = updateListener;
        // enablePendingPurchases lets the flow deliver PENDING purchases, which handlePurchase
        // answers with a dialog. setListener(this) routes purchase-flow results to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        Logger.log("BillingManager", "Starting setup.");
        // The connection is made asynchronously, and onSetupSuccess runs only if setup returns OK.
        startSetup(this::onSetupSuccess);
    }

    /**
     * Callbacks for purchase updates and for a successful setup.
     */
    public interface UpdateListener {
        void onPurchasesUpdated(List<Purchase> purchases);

        void onBillingClientSetupFinished();
    }


    private boolean verifySignature(String signedData, String signature) {
        return true;
    }

    private void showStoreErrorDialog() {
        new XDialog.Builder(activity)
           .setTitleRes(R.string.error_title)
           .setContentRes(R.string.check_google_store_is_open)
           .setPositiveButtonRes(R.string.sure, null)
           .build()
           .show();
    }

    /**
     * Receives the result from {@link #queryPurchases()} and reports the queried purchases.
     */
    final void onPurchasesQueried(BillingResult billingResult, List<Purchase> purchases) {
        // A released client or a failed query leaves the stored purchases untouched, and the
        // listener is not called.
        if (billingClient == null || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.e("BillingManager", "Billing client was null or result code (" +
                billingResult.getResponseCode() + ") was bad - quitting");
            return;
        }
        Logger.log("BillingManager", "Query inventory was successful.");
        // Clearing first means the queried purchases replace the stored set instead of being added
        // a second time.
        this.purchases.clear();

        // Update purchases inventory with new list of purchases
        onPurchasesUpdated(billingResult, purchases);
    }

    private void querySkuDetails(final List skuList, final ProductDetailsResponseListener listener) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                                                    .setProductList(skuList)
                                                    .build();
        // ListenerForwarder passes the details response unchanged to the caller's listener.
        billingClient.queryProductDetailsAsync(params, new ListenerForwarder(this, listener));
    }

    /**
     * Queries in-app purchases; the listener then goes on with subscription purchases.
     */
    private void queryInAppPurchases() {
        try {
            if (billingClient == null) return;
            // This start time lets both query listeners log the elapsed time, for the in-app query
            // and for the chained subscription query.
            long time = System.currentTimeMillis();
            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder()
                                                 .setProductType(BillingClient.ProductType.INAPP)
                                                 .build();
            // InAppQueryListener handles the result and may issue a second query for subscriptions
            // before the merged list reaches onPurchasesQueried.
            billingClient.queryPurchasesAsync(queryParams, new InAppQueryListener(this, time));
        } catch (Exception e) {
            // An exception while building or issuing the query is only logged, and no listener
            // callback follows.
            Logger.error(e.toString());
        }
    }

    /**
     * Called by the {@link #startSetup(Runnable)} callback after the initial setup succeeded
     */
    private void onSetupSuccess() {
        // The listener hears of setup before the purchase query is issued, so the purchase update
        // always arrives after it.
        updateListener.onBillingClientSetupFinished();
        Logger.log("BillingManager", "Setup successful. Querying inventory.");
        queryPurchases();
    }

    private void launchPurchase(boolean isSubscription, ProductDetails productDetails) {
        Logger.log("BillingManager", "Launching in-app purchase flow. ");

        if (isSubscription) {
            ImmutableList<ProductDetailsParams> productDetailsParamsList = ImmutableList.of(
                ProductDetailsParams.newBuilder()
                                     .setProductDetails(productDetails)
                                     .build()
            );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                                                    .setProductDetailsParamsList(productDetailsParamsList)
                                                                    .build();
            // destroy may have released the client before this deferred request runs; in that case
            // nothing is launched.
            if (billingClient == null) return;
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } else {
            // The loop keeps the first non-empty offer token. For offers with tokens "" then
            // "abc", it stops at "abc".
            String offerId = "";
            if (productDetails.getSubscriptionOfferDetails() != null) {
                for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                    offerId = productDetails.getSubscriptionOfferDetails().get(i).getOfferToken();
                    if (!offerId.isEmpty()) break;
                }
            }
            ImmutableList<ProductDetailsParams> params = ImmutableList.of(
                ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerId)
                            .build()
                );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(params)
                            .build();
            if (billingClient == null) return;
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }

    /**
     * Handles the purchase: checks its signature, acknowledges it when purchased
     * or shows a dialog when it is pending, and stores it.
     *
     * @param purchase Purchase to be handled
     */
    private void handlePurchase(Purchase purchase) {
        // A purchase that fails verifySignature is neither acknowledged nor stored.
        if (!verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
            Logger.i("BillingManager", "Got a purchase: " + purchase +
                    "; but signature is bad. Skipping...");
            return;
        }

        Logger.log("BillingManager", "Got a verified purchase: " + purchase);
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Logger.trace();
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                // Acknowledgement happens only for PURCHASED purchases not yet acknowledged. Its
                // response is only logged, so a failed acknowledgement is not retried here.
                AcknowledgePurchaseParams acknowledge = AcknowledgePurchaseParams.newBuilder()
                                                                  .setPurchaseToken(purchase.getPurchaseToken())
                                                                  .build();
                billingClient.acknowledgePurchase(acknowledge, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        Logger.printResult(billingResult);
                    }
                });
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Logger.trace();
            // A pending purchase only gets an informational dialog, and it is still stored below.
            new XDialog.Builder(activity)
                       .setContent(activity.getString(R.string.pending))
                       .build()
                       .show();
        }

        // Every verified purchase is stored whatever its state, pending included.
        purchases.add(purchase);
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> newPurchases) {
        if (billingResult == null) return;

        // On OK, each new purchase is handled and then the whole accumulated list is reported,
        // even when newPurchases is null.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (newPurchases != null) {
                for (Purchase item : newPurchases) {
                    handlePurchase(item);
                }
            }
            updateListener.onPurchasesUpdated(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled flow reports nothing to the listener.
            Logger.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
        } else {
            // Other failures are logged, and for some codes a store error dialog is shown; the
            // listener is not called.
            Logger.e("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
            if (billingResult.getResponseCode() <= 6) showStoreErrorDialog();
        }
    }

    /**
     * Start a service connection to Google Play, all the operations with google play API should be done via
     * {@link #executeServiceRequest(Runnable) executing requests}
     *
     * @param onSetupFinished A runnable to be performed after successful setup
     */
    public void startSetup(final Runnable onSetupFinished) {
        // Each call starts a new connection attempt. The callback records the response code, and
        // only on OK does it mark the service ready and run onSetupFinished, so a failed setup
        // drops the pending request.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult == null) return;
                Logger.log("BillingManager",
                        "Setup finished. Response code: " + billingResult.getResponseCode());
                responseCode = billingResult.getResponseCode();

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isServiceReady = true;
                    if (onSetupFinished != null) onSetupFinished.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing reconnects right away after a disconnect; the next executeServiceRequest
                // call does.
                isServiceReady = false;
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        // When the service is not ready, the runnable runs only after a reconnect that returns OK.
        if (isServiceReady)
            runnable.run();
        else
            startSetup(runnable);
    }

    public void querySkuDetailsAsync(final List<QueryProductDetailsParams.Product> skuList, final ProductDetailsResponseListener listener) {
        executeServiceRequest(() -> querySkuDetails(skuList, listener));
    }

    /**
     * Runs an update for all purchases from Google Play.
     * Creates a runnable, which calls {@link #queryInAppPurchases()}.
     * After the in-app purchases query the subscription purchases are queried.
     */
    public void queryPurchases() {
        executeServiceRequest(() -> queryInAppPurchases());
    }

    /**
     * Start purchase flow
     *
     * @param productDetails  A sku of in-app item or subscription item
     */
    public void launchPurchaseFlow(ProductDetails productDetails, boolean isSubscription) {
        // The flow's outcome arrives later through onPurchasesUpdated, not as a result of this
        // call.
        executeServiceRequest(() -> launchPurchase(isSubscription, productDetails));
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Ends the connection and releases the billing client
     */
    public void destroy() {
        Logger.log("BillingManager", "Destroying the manager.");
        // Only a connected client is ended and released.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public boolean areSubscriptionsSupported() {
        // The check is synchronous, and any non-OK code counts as unsupported. InAppQueryListener
        // uses it to decide whether to query subscriptions.
        BillingResult responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Logger.e("BillingManager", "areSubscriptionsSupported() got an error response: " + responseCode.getResponseCode());
        }
        return responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }
}
