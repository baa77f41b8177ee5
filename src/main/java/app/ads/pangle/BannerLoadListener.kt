/*
 * Handles the result of a banner load: a loaded ad's view is added to the container and success is
 * reported, while a null ad or an error only sends a message to the callback.
 */
package app.ads.pangle

import ads.BannerCallback
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener

class BannerLoadListener(
    private val callback: BannerCallback?,
    private val container: FrameLayout,
    private val provider: PangleBannerProvider
) : PAGBannerAdLoadListener {

    override fun onAdLoaded(ad: PAGBannerAd?) {
        if (ad != null) {
            // The container was already returned by the provider, so the banner shows up in place
            // once it is added here.
            container.addView(ad.bannerView)
            callback?.onLoaded(provider)
        } else {
            callback?.onMessage("bannerAd is null")
        }
    }

    override fun onError(code: Int, message: String?) {
        callback?.onMessage(message)
    }

}
