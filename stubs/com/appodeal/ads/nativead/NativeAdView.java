// Stand-in for Appodeal SDK (com.appodeal.ads:sdk, not served here): nativead.NativeAdView. registerView shows the ad: a placeholder (a solid view with
// the word "Ad") when the layout gave the view no content, and the shown event.
package com.appodeal.ads.nativead;

import adsdk.AdSdkStub;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void registerView(NativeAd nativeAd) { registerView(nativeAd, "default"); }

    public void registerView(NativeAd nativeAd, String placement) {
        if (getChildCount() == 0) addView(AdSdkStub.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Appodeal.nativeShown(nativeAd);
    }
}
