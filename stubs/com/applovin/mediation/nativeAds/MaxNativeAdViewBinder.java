package com.applovin.mediation.nativeAds;

/**
 * Stand-in for MAX's native ad binder (not served): the ad layout and its views' ids.
 */
public class MaxNativeAdViewBinder {

    final int layoutResId;
    final int titleTextViewId;
    final int bodyTextViewId;
    final int callToActionButtonId;

    private MaxNativeAdViewBinder(Builder builder) {
        layoutResId = builder.layoutResId;
        titleTextViewId = builder.titleTextViewId;
        bodyTextViewId = builder.bodyTextViewId;
        callToActionButtonId = builder.callToActionButtonId;
    }

    public static class Builder {
        private final int layoutResId;
        private int titleTextViewId;
        private int bodyTextViewId;
        private int callToActionButtonId;

        public Builder(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyTextViewId = id;
            return this;
        }

        /** The placeholder ad has no icon. */
        public Builder setIconImageViewId(int id) {
            // MAX's binder keeps this id so that the ad's icon is bound into that view, while this
            // stub drops it.
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
