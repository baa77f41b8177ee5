// Stand-in for Pangle SDK (com.pangle.global:pag-sdk, not served here): banner.PAGBannerAd (its banner view is a placeholder: a solid view with the word "Ad").
package com.bytedance.sdk.openadsdk.api.banner;

import adsdk.AdSdkStub;
import adsdk.PangleLoad;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGBannerAd {
    private final PAGBannerSize size;
    private View bannerView;

    private PAGBannerAd(PAGBannerSize size) { this.size = size; }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PangleLoad.deliver(slotId, new PAGBannerAd(request.getAdSize()), new PangleLoad.Sink<PAGBannerAd>() {
            @Override public void onAdLoaded(PAGBannerAd ad) { listener.onAdLoaded(ad); }
            @Override public void onError(int code, String message) { listener.onError(code, message); }
        });
    }

    /** Made on first use in the context given to PAGSdk.init; sized as the requested banner. */
    public View getBannerView() {
        if (bannerView == null) {
            Context context = PAGSdk.context();
            float d = context.getResources().getDisplayMetrics().density;
            bannerView = AdSdkStub.placeholder(context);
            bannerView.setLayoutParams(new FrameLayout.LayoutParams(Math.round(size.getWidth() * d), Math.round(size.getHeight() * d)));
        }
        return bannerView;
    }
}
