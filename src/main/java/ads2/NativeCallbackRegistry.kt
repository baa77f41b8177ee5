/*
 * Receives Appodeal native load events and answers every pending createAd request with the shared
 * outcome, taking each entry and its timeout out of the registry as it goes.
 */
package ads2

import android.os.Handler
import app.ads2.AdLoadListener
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import java.util.concurrent.ConcurrentHashMap

object NativeCallbackRegistry : NativeCallbacks {
    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this
     * object.
     */
    val handler = Handler()
    val pending = ConcurrentHashMap<String, AdCallbackPair<AppodealNativeAd, AdLoadListener?>>()
    val timeouts = ConcurrentHashMap<String, Runnable>()

    // Removes the pending entry and cancels its timeout.
    fun takePending(callbackId: String): AdCallbackPair<AppodealNativeAd, AdLoadListener?>? {
        timeouts.remove(callbackId)?.let { handler.removeCallbacks(it) }
        return pending.remove(callbackId)
    }

    override fun onNativeLoaded() {
        // takePending removes the entry and its queued timeout before the listener runs.
        pending.forEach { (id, pair) ->
            takePending(id)
            pair.callback?.onAdLoaded(pair.advertisement)
        }
    }

    override fun onNativeFailedToLoad() {
        pending.forEach { (id, pair) ->
            takePending(id)
            pair.callback?.onAdFailed("Unknown error")
        }
    }

    /**
     * Display events need no routing.
     */
    override fun onNativeShown(nativeAd: NativeAd?) {}
    override fun onNativeShowFailed(nativeAd: NativeAd?) {}
    override fun onNativeClicked(nativeAd: NativeAd?) {}
    override fun onNativeExpired() {}
}
