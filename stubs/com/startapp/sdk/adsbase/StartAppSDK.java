// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): adsbase.StartAppSDK (init and consent settings, kept; nothing is sent offline).
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    static String appId;
    static boolean returnAdsEnabled;
    static boolean testAdsEnabled;
    static Boolean consent;

    private StartAppSDK() {}

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAdsEnabled = returnAdsEnabled;
    }

    public static void setTestAdsEnabled(boolean enabled) { testAdsEnabled = enabled; }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        consent = enabled;
    }
}
