/*
 * Forwards banner load results to an optional callback: a failure passes the error message on, and
 * a success passes the banner provider that built the view.
 */
package ads.mediation

import ads.BannerCallback
import app.ads2.ResultCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(callback: BannerCallback?, private val provider: BannerAdProvider) :
    AdListener() {
    private val callback: ResultCallback? = callback

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        callback?.onMessage(adError.message)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback?.onLoaded(provider)
    }
}
