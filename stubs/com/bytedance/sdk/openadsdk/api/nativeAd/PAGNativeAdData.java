// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): nativeAd.PAGNativeAdData. The placeholder ad: title "Ad", a placeholder media view,
// no icon image (nothing is fetched offline), no description and no button text.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import adsdk.AdSdkStub;
import android.view.View;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGNativeAdData {
    private View mediaView;

    public String getTitle() { return "Ad"; }

    public String getDescription() { return null; }

    public String getButtonText() { return null; }

    public PAGImageItem getIcon() { return null; }

    public View getMediaView() {
        if (mediaView == null) mediaView = AdSdkStub.placeholder(PAGSdk.context());
        return mediaView;
    }
}
