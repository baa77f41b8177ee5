/*
 * Wraps a caller's ResultCallback so that a banner load triggers the actual banner show before the
 * caller is told; messages such as errors or "Timeout" pass through unchanged.
 */
package ads2

import android.app.Activity
import com.appodeal.ads.Appodeal
import app.ads2.AdViewFactory
import app.ads2.ResultCallback

class ShowAdCallback(
    val advertisement: AppodealBanner,
    private val activity: Activity,
    val callback: ResultCallback?
) : ResultCallback {
    override fun onLoaded(advertisement: AdViewFactory?) {
        val x = this.advertisement.placement
        if (x != null && x.isNotBlank() && Appodeal.canShow(Appodeal.BANNER, x)) {
            Appodeal.show(activity, Appodeal.BANNER, x)
        } else {
            Appodeal.show(activity, Appodeal.BANNER)
        }
        // The caller receives the advertisement argument passed in, not this object's banner
        // field.
        callback?.onLoaded(advertisement)
    }

    override fun onMessage(message: String?) {
        callback?.onMessage(message)
    }
}
