// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): adsbase.StartAppAd (interstitial). A load fills with a placeholder ad, or while
// adsdk.AdSdkStub.failLoads is set fails with an error message; a show of a ready ad reports displayed, then hidden.
package com.startapp.sdk.adsbase;

import adsdk.AdSdkStub;
import android.app.Activity;
import android.content.Context;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {
    private static boolean splashDisabled;
    private static boolean autoInterstitialDisabled;
    private boolean ready;

    public StartAppAd(Context context) {}

    public static void disableSplash() { splashDisabled = true; }

    public static void disableAutoInterstitial() { autoInterstitialDisabled = true; }

    /** Shows the return ad on back press when one is loaded; none ever is in this stand-in. */
    public static void onBackPressed(Activity activity) {}

    public boolean loadAd(AdPreferences preferences, AdEventListener listener) {
        AdSdkStub.post(() -> {
            String error = AdSdkStub.loadError("startio/" + StartAppSDK.appId);
            ready = error == null;
            setErrorMessage(error);
            if (listener == null) return;
            if (ready) listener.onReceiveAd(this); else listener.onFailedToReceiveAd(this);
        });
        return true;
    }

    public boolean isReady() { return ready; }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            if (listener != null) AdSdkStub.post(() -> listener.adNotDisplayed(this));
            return false;
        }
        ready = false;
        AdSdkStub.post(() -> {
            if (listener != null) listener.adDisplayed(this);
            AdSdkStub.post(() -> { if (listener != null) listener.adHidden(this); });
        });
        return true;
    }
}
