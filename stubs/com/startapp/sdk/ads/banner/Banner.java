// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): ads.banner.Banner. It loads on creation and then shows a placeholder (a solid view
// with the word "Ad"); while adsdk.AdSdkStub.failLoads is set it stays empty.
package com.startapp.sdk.ads.banner;

import adsdk.AdSdkStub;
import android.app.Activity;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
        AdSdkStub.post(() -> {
            if (AdSdkStub.loadError("startio/banner") == null) {
                addView(AdSdkStub.placeholder(activity), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        });
    }
}
