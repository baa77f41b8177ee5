// Stand-in for Google Mobile Ads SDK (play-services-ads, not served here): com.google.ads.mediation.admob.AdMobAdapter, the key of AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
