// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): nativeAds.MaxNativeAdView (inflates the binder's layout; render fills title, button and media).
package com.applovin.mediation.nativeAds;

import adsdk.AdSdkStub;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /**
     * Writes the fixed texts "Ad" and "Open" and a placeholder; the advertiser, icon and body
     * views stay as inflated, while the real SDK fills them all from the ad.
     */
    void fill() {
        View title = binder.titleTextViewId == 0 ? null : findViewById(binder.titleTextViewId);
        if (title instanceof TextView) ((TextView) title).setText("Ad");
        View cta = binder.callToActionButtonId == 0 ? null : findViewById(binder.callToActionButtonId);
        if (cta instanceof TextView) ((TextView) cta).setText("Open");
        View media = binder.mediaContentViewGroupId == 0 ? null : findViewById(binder.mediaContentViewGroupId);
        if (media instanceof ViewGroup) {
            ((ViewGroup) media).removeAllViews();
            ((ViewGroup) media).addView(AdSdkStub.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
