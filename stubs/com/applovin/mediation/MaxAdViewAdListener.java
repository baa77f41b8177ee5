// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxAdViewAdListener (banner listener).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
