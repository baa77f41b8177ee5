/*
 * Acts as the one Appodeal rewarded-video listener and fans each SDK event out to pending
 * callbacks that presenters store in concurrent maps under random keys. Load events go to load
 * callbacks, show failures, shown and closed events to close listeners, and a finished video to
 * reward listeners. Each entry is removed when its final event arrives. The "shown" event keeps
 * close listeners, so they still get the later close or failure.
 */
package ads2

import android.os.Handler
import app.ads2.DataConsumer
import app.ads2.EmptyAdData
import app.ads2.ListenerWithMessage
import app.ads2.PresenterWithOptions
import app.ads2.ResponseCallback
import com.appodeal.ads.RewardedVideoCallbacks
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton handle all callback when user interaction with reward video ads
 */
object RewardedCallbackHandler : RewardedVideoCallbacks {

    /**
     * Built on the thread that first initialises this object and bound to that thread's Looper.
     */
    val mainHandler: Handler = Handler()

    val loadCallbacks =
        ConcurrentHashMap<String, AdCallbackPair<PresenterWithOptions, ResponseCallback>>()
    val closeCallbacks =
        ConcurrentHashMap<String, AdCallbackPair<PresenterWithOptions, ListenerWithMessage>>()
    val rewardCallbacks =
        ConcurrentHashMap<String, AdCallbackPair<PresenterWithOptions, DataConsumer>>()

    val timeouts = ConcurrentHashMap<String, Runnable>()

    /**
     * Cancels and forgets the pending timeout before removing the load entry, so a load that is
     * already resolved does not also time out. It returns null if the key was already taken.
     */
    fun takeLoadCallback(
        key: String
    ): AdCallbackPair<PresenterWithOptions, ResponseCallback>? {
        timeouts.remove(key)?.also { runnable ->
            mainHandler.removeCallbacks(runnable)
        }
        return loadCallbacks.remove(key)
    }

    override fun onRewardedVideoClicked() {
        // no-op
    }

    override fun onRewardedVideoClosed(finished: Boolean) {
        // Removing entries while iterating a ConcurrentHashMap is allowed and throws no
        // ConcurrentModificationException.
        closeCallbacks.forEach { (key, pair) ->
            closeCallbacks.remove(key)
            pair.callback?.apply {
                onHide()
            }
        }
    }

    override fun onRewardedVideoExpired() {
        // no-op
    }

    override fun onRewardedVideoFailedToLoad() {
        // Every waiting load callback is resolved by this single event, whichever present call
        // registered it.
        loadCallbacks.forEach { (key, pair) ->
            takeLoadCallback(key)
            pair.callback?.apply {
                onMessage("Unknown error")
            }
        }
    }

    override fun onRewardedVideoFinished(
        amount: Double,
        currency: String
    ) {
        // The reward amount and currency are ignored, and consumers always receive
        // EmptyAdData.EMPTY.
        rewardCallbacks.forEach { (key, pair) ->
            rewardCallbacks.remove(key)
            pair.callback?.apply {
                consume(EmptyAdData.EMPTY)
            }
        }
    }

    override fun onRewardedVideoLoaded(isPrecache: Boolean) {
        loadCallbacks.forEach { (key, pair) ->
            takeLoadCallback(key)
            pair.callback?.apply {
                onLoaded(pair.advertisement)
            }
        }
    }

    override fun onRewardedVideoShowFailed() {
        closeCallbacks.forEach { (key, pair) ->
            closeCallbacks.remove(key)
            pair.callback?.apply {
                onFailure("Unknown error")
            }
        }
    }

    override fun onRewardedVideoShown() {
        closeCallbacks.forEach { (key, pair) ->
            pair.callback?.apply {
                onShow()
            }
        }
    }

}
