/*
 * Passes native ad load failures to an optional listener as the error message; a successful load
 * only calls the base method.
 */
package ads.mediation

import app.ads2.AdLoadListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(private val callback: AdLoadListener?) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback?.onAdFailed(adError.message)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
