// Stand-in for Start.io SDK (com.startapp:inapp-sdk, not served here): adsbase.adlisteners.AdEventListener.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
