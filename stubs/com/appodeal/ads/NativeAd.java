// Stand-in for Appodeal SDK (com.appodeal.ads:sdk, not served here): NativeAd (one placeholder native ad; it can be shown once).
package com.appodeal.ads;

import android.content.Context;

public class NativeAd {
    private boolean shown;

    public boolean canShow(Context context, String placement) { return !shown; }

    /** Marks the ad shown (done by NativeAdView.registerView); false when it was already. */
    public boolean markShown() {
        boolean first = !shown;
        shown = true;
        return first;
    }
}
