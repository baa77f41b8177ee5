/*
 * Reacts to status events from an interstitial being shown. On start and on end it stores the
 * current time as the ad manager's lastTime and sets the loader config's count to 1, and on end it
 * also runs onDone.
 */
package ads

import app.ads2.StatusListener

class ShowCallback(
    private val onDone: Runnable?,
    private val adState: InterstitialAdManager,
    private val loader: WaterfallLoader,
) :
    StatusListener {
    override fun onStart() {
        val currentTimeMillis = System.currentTimeMillis()
        adState.adConfig.lastTime = currentTimeMillis
        loader.config.count = 1
    }

    override fun onEnd() {
        val currentTimeMillis = System.currentTimeMillis()
        adState.adConfig.lastTime = currentTimeMillis
        loader.config.count = 1
        onDone?.run()
    }

    /**
     * An error leaves lastTime and count unchanged but still runs onDone, so the caller goes on.
     */
    override fun onError(message: String?) {
        onDone?.run()
    }
}
