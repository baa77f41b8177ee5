// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): admanager.AdManagerInterstitialAd.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManagerInterstitialAd extends InterstitialAd {
    private AdManagerInterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        deliver(new AdManagerInterstitialAd(adUnitId), callback);
    }
}
