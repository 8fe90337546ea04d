/*
 * Opens the premium screen against the BillingClient stub's static store, reads the plan labels
 * and taps them, and checks which products had a purchase flow launched. A tap never completes a
 * purchase there, so premium state comes only from recordPurchase, which notifies every connected
 * client.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.PremiumUpgradeActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.ProductType;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdManager;
import unnamed.AppUtil;
import unnamed.PrefKeys;
import unnamed.Prefs;

/** The premium screen against the billing stand-in's store. */
public class PremiumUpgradeTest extends AppTest {

    /**
     * setClass keeps the caller's extras, such as extra_discount. The stub posts its connection
     * and product results to the main looper, so they reach the screen only after setup() returns;
     * idle(0) runs before the labels are read.
     */
    private PremiumUpgradeActivity open(Intent intent) {
        PremiumUpgradeActivity activity = Robolectric.buildActivity(PremiumUpgradeActivity.class,
            intent.setClass(app, PremiumUpgradeActivity.class)).setup().get();
        idle(0);
        return activity;
    }

    private static String text(PremiumUpgradeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits 1100 before each click so that taps in a row are spread out, and idles afterwards so
     * that the stub's posted reply to the click has arrived before the test asserts.
     */
    private static void tap(PremiumUpgradeActivity activity, int id) {
        idle(1100);
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * The store map is static, so these products stay stocked for every screen opened later in the
     * same test. The discount and sale products back the one-year plan only in those cases.
     */
    private static void stock() {
        BillingClient.addProduct("premium_for_one_month", ProductType.SUBS, "$1.99");
        BillingClient.addProduct("premium_for_six_months", ProductType.SUBS, "$8.99");
        BillingClient.addProduct("premium_for_one_year", ProductType.SUBS, "$14.99");
        BillingClient.addProduct("premium_for_one_year_discount", ProductType.SUBS, "$4.99");
        BillingClient.addProduct("premium_for_one_year_sale", ProductType.SUBS, "$7.49");
        BillingClient.addProduct("pro_lifetime", ProductType.INAPP, "$29.99");
    }

    @Test
    public void withNoProductsKnownTheStoreErrorShows() {
        // Nothing is stocked, so the product query returns an empty list and the screen shows its
        // error dialog.
        PremiumUpgradeActivity activity = open(new Intent());
        XDialog error = popup(activity, XDialog.class);
        assertEquals(app.getString(R.string.error_title),
            ((TextView) error.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void plansShowTheStorePricesAndATapStartsThatPlansPurchase() {
        stock();
        PremiumUpgradeActivity activity = open(new Intent());
        // Each label is the plan name plus the formatted price: premium_for_one_month at $1.99
        // gives "1 month: $1.99".
        assertEquals("1 month: $1.99", text(activity, R.id.one_month_tv));
        assertEquals("6 months: $8.99", text(activity, R.id.six_month_tv));
        assertEquals("1 year: $14.99", text(activity, R.id.one_year_tv));
        assertEquals("Lifetime: $29.99", text(activity, R.id.lifetime_tv));
        assertNull(popup(activity, XDialog.class));

        tap(activity, R.id.one_month_tv);
        tap(activity, R.id.six_month_tv);
        tap(activity, R.id.one_year_tv);
        tap(activity, R.id.lifetime_tv);
        // The stub logs each launched id in order and answers each flow with USER_CANCELED, hence
        // four entries and no premium.
        assertEquals(Arrays.asList("premium_for_one_month", "premium_for_six_months", "premium_for_one_year",
            "pro_lifetime"), BillingClient.launchedProducts());
        assertFalse("the stand-in buys nothing", AppUtil.isPremium());
    }

    @Test
    public void aRecordedLifetimePurchaseUpgradesEndsTheAdsAndIsRemembered() {
        stock();
        // With fill on, the stubbed banner adds one "Ad" strip when it loads.
        AppLovinSdk.setFill(true);
        BinauralBeatsActivity player = openStudy();
        idle(0);
        View banner = ((android.view.ViewGroup) player.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals("the banner loaded", 1, ((android.view.ViewGroup) banner).getChildCount());

        PremiumUpgradeActivity activity = open(new Intent());
        // The purchase is recorded while the screen is open; idle(0) delivers the posted OK update
        // to the connected clients before the checks.
        BillingClient.recordPurchase("pro_lifetime", ProductType.INAPP);
        idle(0);
        assertTrue(AppUtil.isPremium());
        assertTrue(Prefs.getBoolean(PrefKeys.LIFETIME_PURCHASED, false));
        assertFalse(AdManager.isAdEnabled());
        assertEquals("the banner goes", View.GONE, banner.getVisibility());

        // With lifetime owned, a tap shows a toast and launches nothing.
        tap(activity, R.id.one_month_tv);
        assertEquals(app.getString(R.string.already_premium_lifetime), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), BillingClient.launchedProducts());
    }

    @Test
    public void discountAndPromotionShowOnTheOneYearPlan() {
        stock();
        PremiumUpgradeActivity discount = open(new Intent().putExtra("extra_discount", true));
        assertEquals("-70%", text(discount, R.id.one_year_discount_tv));
        assertEquals("1 year: $4.99", text(discount, R.id.one_year_tv));
        tap(discount, R.id.one_year_tv);
        assertEquals(Collections.singletonList("premium_for_one_year_discount"), BillingClient.launchedProducts());

        // The promotion's skuId picks the one-year product, saved fills the badge and detail fills
        // the message. This screen is opened without the discount extra.
        FirebaseRemoteConfig.getInstance().activate("promotion",
            "{\"flag\":\"1\",\"saved\":\"-50%\",\"skuId\":\"premium_for_one_year_sale\",\"detail\":\"Half price this week\"}");
        PremiumUpgradeActivity sale = open(new Intent());
        assertEquals("-50%", text(sale, R.id.one_year_discount_tv));
        assertEquals("1 year: $7.49", text(sale, R.id.one_year_tv));
        assertEquals("Half price this week", text(sale, R.id.bargain_sale_msg_tv));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.bargain_sale_msg_tv).getVisibility());
        tap(sale, R.id.one_year_tv);
        // Index 1, because the discount screen's launch is still first in the list.
        assertEquals("premium_for_one_year_sale", BillingClient.launchedProducts().get(1));
    }
}
