// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxAdRevenueListener.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
