/*
 * Wraps the globally loaded Appodeal rewarded video as a presenter that works through the shared
 * RewardedCallbackHandler maps. present reports readiness at once when a video is already loaded.
 * Otherwise it leaves its callback in the handler for the SDK's load events and schedules a
 * DelayedTask timeout. dismiss registers close and reward listeners before showing, so the
 * handler's SDK events reach them.
 */
package ads2

import ads.ChainedOpenAppCallback
import ads.RewardAdManager.RewardLoadCallback
import android.app.Activity
import android.os.Handler
import app.ads2.PresenterWithOptions
import com.appodeal.ads.Appodeal
import java.util.UUID

class AppodealRewardedAd(val placement: String?) : PresenterWithOptions {

    override fun present(activity: Activity, callback: RewardLoadCallback?) =
        apply {
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                // callback may be null; it is only invoked when present.
                callback?.onLoaded(this)
            } else {
                // The same random key indexes loadCallbacks and timeouts, so takeLoadCallback can
                // drop both entries together.
                val key = UUID.randomUUID().toString()

                RewardedCallbackHandler.loadCallbacks[key] = AdCallbackPair(this, callback)

                val timeout = DelayedTask(
                    timeoutKey = key,
                    originCallback = callback,
                    presenter = this
                ).also { RewardedCallbackHandler.timeouts[key] = it }

                // Fires the timeout after 10 seconds on the Looper of the calling thread.
                Handler().postDelayed(timeout, 10000L)
            }
        }

    override fun dismiss(
        activity: Activity,
        closeCallback: ChainedOpenAppCallback?,
        rewardCallback: ChainedOpenAppCallback?
    ) {
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            UUID.randomUUID().toString().also {
                RewardedCallbackHandler.closeCallbacks[it] = AdCallbackPair(
                    this,
                    closeCallback
                )
            }

            UUID.randomUUID().toString().also {
                RewardedCallbackHandler.rewardCallbacks[it] = AdCallbackPair(
                    this,
                    rewardCallback
                )
            }

            // A null, blank or currently unshowable placement falls back to the default,
            // placement-free show.
            if (placement == null || placement.isBlank() || !Appodeal.canShow(
                    Appodeal.REWARDED_VIDEO,
                    placement
                )
            ) {
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO)
            } else {
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO, placement)
            }
        } else {
            // Nothing is registered in this branch and the reward listener is never called.
            closeCallback?.onError("No ads in ads pool")
        }
    }

}
