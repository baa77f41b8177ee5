// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): nativeAds.MaxNativeAdViewBinder (the app layout and the ids of its asset views).
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdViewBinder {
    /**
     * An id left unset stays 0, which fill() takes as no view; the advertiser, icon and body ids
     * are stored but never filled.
     */
    final int layoutResourceId, titleTextViewId, advertiserTextViewId, iconImageViewId, callToActionButtonId, bodyTextViewId, mediaContentViewGroupId;

    private MaxNativeAdViewBinder(Builder b) {
        layoutResourceId = b.layoutResourceId;
        titleTextViewId = b.titleTextViewId;
        advertiserTextViewId = b.advertiserTextViewId;
        iconImageViewId = b.iconImageViewId;
        callToActionButtonId = b.callToActionButtonId;
        bodyTextViewId = b.bodyTextViewId;
        mediaContentViewGroupId = b.mediaContentViewGroupId;
    }

    public static final class Builder {
        private final int layoutResourceId;
        private int titleTextViewId, advertiserTextViewId, iconImageViewId, callToActionButtonId, bodyTextViewId, mediaContentViewGroupId;

        public Builder(int layoutResourceId) { this.layoutResourceId = layoutResourceId; }

        public Builder setTitleTextViewId(int id) { titleTextViewId = id; return this; }

        public Builder setAdvertiserTextViewId(int id) { advertiserTextViewId = id; return this; }

        public Builder setIconImageViewId(int id) { iconImageViewId = id; return this; }

        public Builder setCallToActionButtonId(int id) { callToActionButtonId = id; return this; }

        public Builder setBodyTextViewId(int id) { bodyTextViewId = id; return this; }

        public Builder setMediaContentViewGroupId(int id) { mediaContentViewGroupId = id; return this; }

        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(this); }
    }
}
