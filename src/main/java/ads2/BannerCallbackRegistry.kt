/*
 * Receives Appodeal's banner events and fans them out to every banner show request waiting for a
 * load. Requests sit in pending, with a matching timeout runnable in timeouts, both under one id.
 * Load success or failure drains all pending entries at once, because the SDK events carry no
 * request id.
 */
package ads2

import android.os.Handler
import app.ads2.ResultCallback
import com.appodeal.ads.BannerCallbacks
import java.util.concurrent.ConcurrentHashMap

object BannerCallbackRegistry : BannerCallbacks {
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that first
     * initializes this object.
     */
    val handler = Handler()
    val pending = ConcurrentHashMap<String, AdCallbackPair<AppodealBanner, ResultCallback>>()
    val timeouts = ConcurrentHashMap<String, Runnable>()

    // Removes the pending entry and cancels its timeout.
    fun takePending(callbackId: String): AdCallbackPair<AppodealBanner, ResultCallback>? {
        timeouts.remove(callbackId)?.let {
            handler.removeCallbacks(it)
        }
        return pending.remove(callbackId)
    }

    override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
        // ConcurrentHashMap iteration tolerates removal during the loop, so each entry is taken
        // and then notified.
        pending.forEach { (id, pair) ->
            takePending(id)
            pair.callback?.onLoaded(pair.advertisement)
        }
    }

    override fun onBannerFailedToLoad() {
        pending.forEach { (id, pair) ->
            takePending(id)
            pair.callback?.onMessage("Unknown error")
        }
    }

    override fun onBannerShown() {
    }

    override fun onBannerShowFailed() {
    }

    override fun onBannerClicked() {
    }

    override fun onBannerExpired() {
    }
}
