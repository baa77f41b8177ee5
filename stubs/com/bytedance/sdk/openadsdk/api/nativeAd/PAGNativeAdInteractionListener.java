// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): nativeAd.PAGNativeAdInteractionListener.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
