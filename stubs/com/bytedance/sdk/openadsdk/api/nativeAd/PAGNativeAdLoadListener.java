// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): nativeAd.PAGNativeAdLoadListener.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);

    void onError(int code, String message);
}
