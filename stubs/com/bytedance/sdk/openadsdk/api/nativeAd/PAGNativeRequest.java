// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): nativeAd.PAGNativeRequest.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
