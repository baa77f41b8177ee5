package com.vungle.ads

import android.content.Context

/**
 * An interstitial ad for a placement, backed by [InterstitialAdInternal].
 */
public class InterstitialAd2 constructor(
    context: Context,
    placementId: String,
    adConfig: c_2 = c_2(),
) : a0_2(context, placementId, adConfig) {
    /**
     * Each ad builds its own InterstitialAdInternal from the given context.
     */
    override fun constructAdInternal(context: Context): InterstitialAdInternal {
        return InterstitialAdInternal(context)
    }
}
