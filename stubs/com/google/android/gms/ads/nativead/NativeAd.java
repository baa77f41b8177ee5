// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): nativead.NativeAd. The placeholder ad's assets are its headline "Ad", its button word "Open" and a placeholder media view.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class NativeAd {
    private final String adUnitId;
    private final Bundle extras = new Bundle();

    public NativeAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public String getHeadline() { return "Ad"; }

    public String getBody() { return null; }

    public String getCallToAction() { return "Open"; }

    public String getStore() { return null; }

    public String getAdvertiser() { return null; }

    public Double getStarRating() { return null; }

    public Image getIcon() { return null; }

    public Bundle getExtras() { return extras; }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
