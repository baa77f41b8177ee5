// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): nativeAds.MaxNativeAdLoader. A load gives a placeholder native ad (headline "Ad") or, while
// adsdk.AdSdkStub.failLoads is set, fails with no fill; render fills the given view and reports the revenue.
package com.applovin.mediation.nativeAds;

import adsdk.AdSdkStub;
import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public void loadAd() {
        AdSdkStub.post(() -> {
            if (listener == null) return;
            String error = AdSdkStub.loadError(adUnitId);
            if (error == null) {
                MaxAd ad = () -> adUnitId;
                listener.onNativeAdLoaded(null, ad);
                return;
            }
            listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                @Override public int getCode() { return MaxError.NO_FILL; }
                @Override public String getMessage() { return error; }
            });
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null) return false;
        view.fill();
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        return true;
    }
}
