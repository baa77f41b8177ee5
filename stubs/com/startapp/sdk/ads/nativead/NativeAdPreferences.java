// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): ads.nativead.NativeAdPreferences.
package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * Chainable setters store ad count, bitmap download and image size.
 */
public class NativeAdPreferences extends AdPreferences {
    int adsNumber = 1;
    boolean autoBitmapDownload;
    int primaryImageSize = 2;

    public NativeAdPreferences setAdsNumber(int adsNumber) { this.adsNumber = adsNumber; return this; }

    public NativeAdPreferences setAutoBitmapDownload(boolean auto) { autoBitmapDownload = auto; return this; }

    public NativeAdPreferences setPrimaryImageSize(int size) { primaryImageSize = size; return this; }
}
