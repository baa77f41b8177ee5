// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): MobileAds (initialisation and request configuration; no mediation adapters here).
package com.google.android.gms.ads;

import adsdk.AdSdkStub;
import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

/**
 * initialize ignores the context and starts nothing; it only posts completion with an empty
 * adapter-status map, where the SDK starts its services.
 */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        Map<String, AdapterStatus> none = Collections.emptyMap();
        AdSdkStub.post(() -> listener.onInitializationComplete(() -> none));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() { return requestConfiguration; }
}
