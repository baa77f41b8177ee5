// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): sdk.AppLovinSdk (one instance per process; init completes at once, offline).
package com.applovin.sdk;

import adsdk.AdSdkStub;
import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() { return settings; }

    public void setMediationProvider(String provider) { mediationProvider = provider; }

    public String getMediationProvider() { return mediationProvider; }

    /**
     * Finishes without reaching any server, and the listener gets an empty configuration.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context);
        if (listener != null) AdSdkStub.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {}));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
