package com.applovin.exoplayer2.callback

import app.ads2.AdLoadListener
import com.google.android.gms.ads.nativead.NativeAd
import ads.mediation.NativeAdProvider

/**
 * Serves a single-method interface; target and argument are cast to what that method needs, so a
 * mismatched value fails with a cast error when called.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * The ad is stored on the provider before the listener is told, so onAdLoaded can read it; a
     * null listener means only the store happens.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val provider = target as NativeAdProvider
        val listener = argument as AdLoadListener?
        provider.nativeAd = nativeAd
        listener?.onAdLoaded(provider)
    }
}
