// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): nativeAd.PAGNativeAd (registering its views shows it: the listener hears onAdShowed).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import adsdk.AdSdkStub;
import adsdk.PangleLoad;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

/**
 * Registration ignores the container, click, creative and dislike views, so taps never reach
 * onAdClicked as they do in the Pangle SDK.
 */
public class PAGNativeAd {
    private final PAGNativeAdData data = new PAGNativeAdData();

    private PAGNativeAd() {}

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PangleLoad.deliver(slotId, new PAGNativeAd(), new PangleLoad.Sink<PAGNativeAd>() {
            @Override public void onAdLoaded(PAGNativeAd ad) { listener.onAdLoaded(ad); }
            @Override public void onError(int code, String message) { listener.onError(code, message); }
        });
    }

    public PAGNativeAdData getNativeAdData() { return data; }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {
        if (listener != null) AdSdkStub.post(listener::onAdShowed);
    }
}
