// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): interstitial.PAGInterstitialAd (a show reports showed, then dismissed; once per ad).
package com.bytedance.sdk.openadsdk.api.interstitial;

import adsdk.AdSdkStub;
import adsdk.PangleLoad;
import android.app.Activity;

/**
 * show ignores the activity and displays nothing, and dismissal comes on its own without a user
 * closing anything, so onAdClicked is never called.
 */
public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;
    private boolean shown;

    private PAGInterstitialAd() {}

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PangleLoad.deliver(slotId, new PAGInterstitialAd(), new PangleLoad.Sink<PAGInterstitialAd>() {
            @Override public void onAdLoaded(PAGInterstitialAd ad) { listener.onAdLoaded(ad); }
            @Override public void onError(int code, String message) { listener.onError(code, message); }
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        if (shown) return;
        shown = true;
        AdSdkStub.post(() -> {
            if (listener != null) listener.onAdShowed();
            AdSdkStub.post(() -> { if (listener != null) listener.onAdDismissed(); });
        });
    }
}
