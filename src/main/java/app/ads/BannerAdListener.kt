/*
 * Relays the outcome of a Google Mobile Ads banner load to an optional callback. A failure passes
 * on the error message, and a success hands back the provider that built the banner.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads.BannerCallback
import app.ads2.ResultCallback

internal class BannerAdListener(callback: BannerCallback?, private val provider: BannerAdProvider) : AdListener() {
    private val listener: ResultCallback? = callback

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        listener?.onMessage(adError.message)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        listener?.onLoaded(provider)
    }
}
