// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): nativead.NativeAdView (asset views are registered, then setNativeAd fills the media view).
package com.google.android.gms.ads.nativead;

import adsdk.AdSdkStub;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Unlike the SDK, setNativeAd ignores the ad it is given and tracks no impressions or clicks: it
 * only swaps the media view's children for a placeholder, and does nothing without one.
 */
public class NativeAdView extends FrameLayout {
    private View callToActionView, headlineView, storeView, advertiserView, starRatingView, bodyView;
    private MediaView mediaView;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View v) { callToActionView = v; }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View v) { headlineView = v; }

    public View getStoreView() { return storeView; }

    public void setStoreView(View v) { storeView = v; }

    public View getAdvertiserView() { return advertiserView; }

    public void setAdvertiserView(View v) { advertiserView = v; }

    public View getStarRatingView() { return starRatingView; }

    public void setStarRatingView(View v) { starRatingView = v; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View v) { bodyView = v; }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView v) { mediaView = v; }

    public void setNativeAd(NativeAd ad) {
        if (mediaView != null) {
            mediaView.removeAllViews();
            mediaView.addView(AdSdkStub.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
