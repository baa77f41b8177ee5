// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): sdk.AppLovinSdkConfiguration.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
