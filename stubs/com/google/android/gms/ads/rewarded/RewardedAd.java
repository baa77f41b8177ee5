// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): rewarded.RewardedAd. Its reward is the one of the loaded unit: 1 of the unit's own name (no server here).
package com.google.android.gms.ads.rewarded;

import adsdk.GmsFullScreenAd;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd extends GmsFullScreenAd {
    private final RewardItem rewardItem;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
        rewardItem = new RewardItem() {
            @Override public int getAmount() { return 1; }
            @Override public String getType() { return adUnitId; }
        };
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(new RewardedAd(adUnitId), callback);
    }

    public RewardItem getRewardItem() { return rewardItem; }

    /** Shown, then the reward is earned, then dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(() -> {
            if (listener != null) listener.onUserEarnedReward(rewardItem);
        });
    }
}
