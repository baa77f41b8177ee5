// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): banner.PAGBannerAdLoadListener.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onAdLoaded(PAGBannerAd ad);

    void onError(int code, String message);
}
