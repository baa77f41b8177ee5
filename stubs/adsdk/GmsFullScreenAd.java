// Support for the Google Mobile Ads stand-ins: the common part of InterstitialAd, AppOpenAd and RewardedAd
// (load delivery, and a show that reports shown, then dismissed; a second show of the same ad fails).
package adsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class GmsFullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected GmsFullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    /** The callback is read when each event is delivered, so one set right after show() still hears it. */
    protected void present(Runnable whileShown) {
        final boolean again = shown;
        shown = true;
        AdSdkStub.post(() -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (again) {
                if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdRequest.ERROR_DOMAIN));
                return;
            }
            if (cb != null) cb.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            AdSdkStub.post(() -> {
                FullScreenContentCallback c = fullScreenContentCallback;
                if (c != null) c.onAdDismissedFullScreenContent();
            });
        });
    }

    /** Hands the loaded ad to the callback later, or a no-fill error while AdSdkStub.failLoads is set. */
    public static <T extends GmsFullScreenAd> void deliver(T ad, AdLoadCallback<T> callback) {
        if (ad.getAdUnitId() == null || callback == null) throw new IllegalArgumentException("ad unit id and callback are required");
        AdSdkStub.post(() -> {
            String error = AdSdkStub.loadError(ad.getAdUnitId());
            if (error != null) callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, error, AdRequest.ERROR_DOMAIN));
            else callback.onAdLoaded(ad);
        });
    }
}
