// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): ads.MaxInterstitialAd. A load fills with a placeholder ad (or fails with no fill while
// adsdk.AdSdkStub.failLoads is set); a show of a loaded ad reports displayed (and its revenue), then hidden.
package com.applovin.mediation.ads;

import adsdk.AdSdkStub;
import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    /**
     * The activity is ignored; only the ad unit id is kept.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    public boolean isReady() { return loaded != null; }

    public void loadAd() {
        AdSdkStub.post(() -> {
            String error = AdSdkStub.loadError(adUnitId);
            if (error != null) {
                loaded = null;
                if (listener != null) listener.onAdLoadFailed(adUnitId, error(MaxError.NO_FILL, error));
            } else {
                loaded = () -> adUnitId;
                if (listener != null) listener.onAdLoaded(loaded);
            }
        });
    }

    public void showAd() {
        final MaxAd ad = loaded;
        loaded = null;
        AdSdkStub.post(() -> {
            if (ad == null) {
                if (listener != null) listener.onAdDisplayFailed(() -> adUnitId, error(-23, "Attempting to show ad that is not ready"));
                return;
            }
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            AdSdkStub.post(() -> { if (listener != null) listener.onAdHidden(ad); });
        });
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
        };
    }
}
