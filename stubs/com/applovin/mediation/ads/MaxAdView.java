package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for a MAX banner (not served): empty, or a plain "Ad" strip once a load fills.
 */
public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    /**
     * No listener hears of loads. With fill, one grey "Ad" strip is added, never a second.
     */
    public void loadAd() {
        post(() -> {
            if (AppLovinSdk.hasFill() && getChildCount() == 0) {
                TextView strip = new TextView(getContext());
                strip.setText("Ad");
                strip.setGravity(Gravity.CENTER);
                strip.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
                strip.setBackgroundColor(0xFFE0E0E0);
                addView(strip);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
