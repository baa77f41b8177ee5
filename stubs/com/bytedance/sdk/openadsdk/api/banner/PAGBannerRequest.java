// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): banner.PAGBannerRequest.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    private final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) { this.size = size; }

    public PAGBannerSize getAdSize() { return size; }
}
