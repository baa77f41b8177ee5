// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): sdk.AppLovinSdkSettings.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds = new ArrayList<>();

    public void setTestDeviceAdvertisingIds(List<String> ids) { testDeviceAdvertisingIds = new ArrayList<>(ids); }

    public List<String> getTestDeviceAdvertisingIds() { return testDeviceAdvertisingIds; }
}
