/*
 * Routes Appodeal interstitial events to pending presenters. loadCallbacks holds requests from
 * present and is drained, together with the timeouts, on load success or failure. showCallbacks
 * holds listeners registered by dismiss, which hear start when the ad appears and are removed when
 * it fails or closes.
 */
package ads2

import android.os.Handler
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import com.appodeal.ads.InterstitialCallbacks
import java.util.concurrent.ConcurrentHashMap

object InterstitialCallbackRegistry : InterstitialCallbacks {
    val handler = Handler()
    val loadCallbacks = ConcurrentHashMap<String, AdCallbackPair<ShowablePresenter, DialogCallback?>>()
    /**
     * Show listeners have no timeout; an entry stays until a show-failed or closed event removes
     * it.
     */
    val showCallbacks = ConcurrentHashMap<String, AdCallbackPair<ShowablePresenter, StatusListener?>>()
    val timeouts = ConcurrentHashMap<String, Runnable>()

    // Removes the pending load entry and cancels its timeout.
    fun takePending(callbackId: String): AdCallbackPair<ShowablePresenter,DialogCallback?>? {
        timeouts.remove(callbackId)?.let {
            handler.removeCallbacks(it)
        }
        return loadCallbacks.remove(callbackId)
    }

    override fun onInterstitialLoaded(isPrecache: Boolean) {
        // The load event is not tied to one request, so every pending presenter is taken and told
        // it loaded.
        loadCallbacks.forEach { (id, pair) ->
            takePending(id)
            pair.callback?.onLoaded(pair.advertisement)
        }
    }

    override fun onInterstitialFailedToLoad() {
        loadCallbacks.forEach { (id, pair) ->
            takePending(id)
            pair.callback?.onMessage("Unknown error")
        }
    }

    override fun onInterstitialShown() {
        showCallbacks.forEach {
            // Entries are not removed here, so the same listeners still receive onEnd or onError
            // later.
            it.value.callback?.onStart()
        }
    }

    override fun onInterstitialShowFailed() {
        showCallbacks.forEach { (id, pair) ->
            showCallbacks.remove(id)
            pair.callback?.onError("Unknown error")
        }
    }

    override fun onInterstitialClicked() {
    }

    override fun onInterstitialClosed() {
        // Each close event ends and clears all registered listeners, since the event does not say
        // which request it belongs to.
        showCallbacks.forEach { (id, pair) ->
            showCallbacks.remove(id)
            pair.callback?.onEnd()
        }
    }

    override fun onInterstitialExpired() {
    }
}
