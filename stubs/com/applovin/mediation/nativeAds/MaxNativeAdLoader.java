package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for MAX's native ad loader (not served): a load fills the given view with the
 * placeholder ad only when the SDK stand-in has fill.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxNativeAdListener listener;
    private RevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(RevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        handler.post(() -> {
            if (AppLovinSdk.hasFill()) {
                MaxAd ad = new MaxAd();
                view.bindPlaceholder();
                listener.onNativeAdLoaded(view, ad);
                // Revenue is reported right after each fill here, whereas MAX reports it when the
                // ad's impression is counted.
                revenueListener.onAdRevenuePaid(ad);
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }

    /**
     * Does nothing here, whereas MAX's loader frees the given native ad.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface RevenueListener {
        void onAdRevenuePaid(MaxAd ad);
    }
}
