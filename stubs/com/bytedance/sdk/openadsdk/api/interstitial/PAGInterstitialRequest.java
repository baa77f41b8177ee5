// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): interstitial.PAGInterstitialRequest.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
