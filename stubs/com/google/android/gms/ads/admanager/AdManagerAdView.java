// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): admanager.AdManagerAdView (Ad Manager banner; it fills with the first of its sizes).
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) { super(context); }

    public AdManagerAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSizes(AdSize... adSizes) {
        if (adSizes == null || adSizes.length == 0) throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        this.adSizes = adSizes.clone();
        setAdSize(adSizes[0]);
    }

    public AdSize[] getAdSizes() { return adSizes.clone(); }
}
