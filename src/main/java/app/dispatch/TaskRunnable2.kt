/*
 * Routes on taskId to one of two ad actions, casting the three untyped params to suit each branch.
 * Id 23 passes a banner, an activity and an optional callback to AppodealBanner.showWhenLoaded. Id
 * 24 settles a pending interstitial for a pbid and tells an optional listener whether it loaded.
 */
package app.dispatch

import android.app.Activity
import com.appodeal.ads.Appodeal

import ads2.AppodealBanner
import ads2.InterstitialCallbackRegistry
import app.ads2.DialogCallback
import app.ads2.ResultCallback
import app.ads2.ShowablePresenter

class TaskRunnable2(
    val taskId: Int,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?
) : Runnable {

    /**
     * Every branch makes exactly one call. Any taskId other than 23 or 24 does nothing.
     */
    override fun run() {
        when (taskId) {
            23 -> {
                AppodealBanner.showWhenLoaded(
                    param1 as AppodealBanner,
                    param2 as Activity,
                    param3 as ResultCallback?
                )
            }

            24 -> {
                // A param of the wrong type makes these casts throw ClassCastException inside run.
                val pbid = param1 as String
                val listener = param2 as DialogCallback?
                val ad = param3 as ShowablePresenter
                // The listener hears nothing unless takePending returns a non-null entry for this
                // pbid.
                if (InterstitialCallbackRegistry.takePending(pbid) != null) {
                    // If the ad is not loaded by now, the listener gets the message "Timeout".
                    if (Appodeal.isLoaded(3)) {
                        listener?.onLoaded(ad)
                    } else {
                        listener?.onMessage("Timeout")
                    }
                }
            }
        }
    }
}
