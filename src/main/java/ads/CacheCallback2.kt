/*
 * Wraps a ResponseCallback so each loaded result is stored in the RewardAdManager's loadedAds map
 * under key before being forwarded, while messages pass straight through to the optional delegate.
 */
package ads

import app.ads2.PresenterWithOptions
import app.ads2.ResponseCallback

class CacheCallback2(
    private val cache: RewardAdManager,
    private val key: String,
    private val delegate: ResponseCallback?
) : ResponseCallback {

    override fun onLoaded(result: PresenterWithOptions?) {
        cache.loadedAds[key] = result
        delegate?.onLoaded(result)
    }

    override fun onMessage(errorMessage: String?) {
        delegate?.onMessage(errorMessage)
    }
}
