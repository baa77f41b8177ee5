// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): nativeAd.PAGNativeAdData. The placeholder ad: title "Ad", a placeholder media view,
// no icon image (nothing is fetched offline), no description and the button text "Open".
package com.bytedance.sdk.openadsdk.api.nativeAd;

import adsdk.AdSdkStub;
import android.view.View;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGNativeAdData {
    private View mediaView;

    public String getTitle() { return "Ad"; }

    public String getDescription() { return null; }

    public String getButtonText() { return "Open"; }

    public PAGImageItem getIcon() { return null; }

    public View getMediaView() {
        if (mediaView == null) mediaView = AdSdkStub.placeholder(PAGSdk.context());
        return mediaView;
    }
}
