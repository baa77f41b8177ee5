/*
 * Interstitial ad internals that accept a placement only when it is flagged as interstitial.
 */
package com.vungle.ads

import android.content.Context
import placement.AdPlacement

public class InterstitialAdInternal(context: Context) : h0_2(context) {
    override fun isValidAdTypeForPlacement(placement: AdPlacement): Boolean {
        return placement.isInterstitial
    }
}
