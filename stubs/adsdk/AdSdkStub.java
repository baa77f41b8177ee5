// Support shared by the ad SDK stand-ins (Google Mobile Ads, UMP, AppLovin MAX, Appodeal, Pangle, Start.io):
// the switches a test sets (failLoads, privacyOptionsRequired, consentFormRequired), main-thread delivery and the placeholder ad view.
package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdSdkStub {
    /** Set by a test: every ad load of every stand-in SDK then fails with a no-fill error. */
    public static volatile boolean failLoads = false;
    /** Set by a test: UMP then reports that privacy options are required and its form can be shown. */
    public static volatile boolean privacyOptionsRequired = false;
    /** Set by a test: UMP then has a consent form to show at the next loadAndShowConsentFormIfRequired. */
    public static volatile boolean consentFormRequired = false;

    private AdSdkStub() {}

    /** SDK callbacks arrive later on the main thread, as the real SDKs deliver them. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The no-fill message for a failed load of the given unit, or null when loads succeed. */
    public static String loadError(String unit) {
        return failLoads ? "No fill for ad unit " + unit : null;
    }

    /** A plain placeholder ad: a solid-coloured view with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.DKGRAY);
        v.setBackgroundColor(Color.LTGRAY);
        return v;
    }
}
