// Stand-in for AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): MaxRewardedAdListener.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
