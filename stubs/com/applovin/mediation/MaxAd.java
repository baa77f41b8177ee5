// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxAd.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
