// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): ads.MaxRewardedAd (one instance per ad unit). A load fills with a placeholder ad,
// or fails with no fill while adsdk.AdSdkStub.failLoads is set; a show of a loaded ad reports displayed, the
// reward (1 of the unit's own name; no server here), then hidden.
package com.applovin.mediation.ads;

import adsdk.AdSdkStub;
import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd loaded;

    private MaxRewardedAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) instances.put(adUnitId, ad = new MaxRewardedAd(adUnitId));
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

    public boolean isReady() { return loaded != null; }

    public void loadAd() {
        AdSdkStub.post(() -> {
            String error = AdSdkStub.loadError(adUnitId);
            loaded = error == null ? () -> adUnitId : null;
            if (listener == null) return;
            if (error == null) listener.onAdLoaded(loaded);
            else listener.onAdLoadFailed(adUnitId, MaxInterstitialAd.error(MaxError.NO_FILL, error));
        });
    }

    public void showAd() {
        final MaxAd ad = loaded;
        loaded = null;
        AdSdkStub.post(() -> {
            if (listener == null) return;
            if (ad == null) {
                listener.onAdDisplayFailed(() -> adUnitId, MaxInterstitialAd.error(-23, "Attempting to show ad that is not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            listener.onUserRewarded(ad, new MaxReward() {
                @Override public int getAmount() { return 1; }
                @Override public String getLabel() { return adUnitId; }
            });
            AdSdkStub.post(() -> { if (listener != null) listener.onAdHidden(ad); });
        });
    }
}
