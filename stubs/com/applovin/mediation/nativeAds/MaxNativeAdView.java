package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for MAX's native ad view (not served): the binder's layout, filled with a plain
 * placeholder ad when a load fills.
 */
public class MaxNativeAdView extends FrameLayout {

    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResId, this, true);
    }

    /**
     * Fixed texts take the place of the title, body and call to action that MAX binds from the
     * loaded ad.
     */
    void bindPlaceholder() {
        ((TextView) findViewById(binder.titleTextViewId)).setText("Ad");
        ((TextView) findViewById(binder.bodyTextViewId)).setText("Advertisement");
        ((TextView) findViewById(binder.callToActionButtonId)).setText("Open");
    }
}
