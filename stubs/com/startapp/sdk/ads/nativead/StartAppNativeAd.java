// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): ads.nativead.StartAppNativeAd. A load gives the number of placeholder ads asked
// for, or while adsdk.AdSdkStub.failLoads is set none and an error message.
package com.startapp.sdk.ads.nativead;

import adsdk.AdSdkStub;
import android.content.Context;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {}

    public ArrayList<NativeAdDetails> getNativeAds() { return new ArrayList<>(nativeAds); }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        AdSdkStub.post(() -> {
            String error = AdSdkStub.loadError("startio/native");
            setErrorMessage(error);
            nativeAds.clear();
            if (error == null) for (int i = 0; i < preferences.adsNumber; i++) nativeAds.add(new NativeAdDetails(preferences));
            if (listener == null) return;
            if (error == null) listener.onReceiveAd(this); else listener.onFailedToReceiveAd(this);
        });
        return true;
    }
}
