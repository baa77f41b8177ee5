// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): ads.MaxAdView (banner). A load shows a placeholder banner (a solid view with the
// word "Ad") and reports loaded, or while adsdk.AdSdkStub.failLoads is set reports a no-fill failure.
package com.applovin.mediation.ads;

import adsdk.AdSdkStub;
import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void loadAd() {
        AdSdkStub.post(() -> {
            String error = AdSdkStub.loadError(adUnitId);
            if (error != null) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, MaxInterstitialAd.error(MaxError.NO_FILL, error));
                return;
            }
            removeAllViews();
            addView(AdSdkStub.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MaxAd ad = () -> adUnitId;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }
}
