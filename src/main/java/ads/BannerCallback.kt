/*
 * Receives the result of one banner attempt in the waterfall. onLoaded does nothing, while any
 * onMessage call removes the attempted unit from the shared list and asks BannerLoader to try the
 * next enabled unit.
 */
package ads

import android.app.Activity
import android.view.ViewGroup
import ads.config.AdUnitItem
import app.ads2.AdViewFactory
import app.ads2.ResultCallback

class BannerCallback(
    private val ads: MutableList<AdUnitItem>,
    private val currentAd: AdUnitItem,
    private val loader: BannerLoader,
    private val activity: Activity,
    private val configKey: String,
    private val container: ViewGroup,
    private val fitToWidth: Boolean,
    private val placement: Int
): ResultCallback {

    override fun onLoaded(factory: AdViewFactory?) {
    }

    override fun onMessage(s: String?) {
        ads.remove(currentAd)
        loader.loadFromList(activity, configKey, ads, container, fitToWidth, placement)
    }

}
