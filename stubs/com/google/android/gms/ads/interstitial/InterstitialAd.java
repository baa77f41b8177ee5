// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): interstitial.InterstitialAd.
package com.google.android.gms.ads.interstitial;

import adsdk.GmsFullScreenAd;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;

/**
 * Unlike the SDK, load ignores its request and show ignores its activity.
 */
public class InterstitialAd extends GmsFullScreenAd {
    protected InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(new InterstitialAd(adUnitId), callback);
    }

    public void show(Activity activity) { present(null); }
}
