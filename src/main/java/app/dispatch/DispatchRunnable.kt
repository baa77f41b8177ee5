package app.dispatch

import android.app.Activity
import com.appodeal.ads.Appodeal

import java.util.concurrent.atomic.AtomicBoolean

import ads2.AppodealBanner
import ads2.AppodealNativeAd
import ads2.NativeCallbackRegistry
import app.ads2.AdLoadListener
import app.ads2.ResultCallback

/**
 * Same scheme as TaskRunnable2, but with a separate id table. Ids 23 and 24 are explicit here,
 * and anything else goes to the native-ad branch.
 */
class DispatchRunnable(
    val taskId: Int,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            23 -> {
                // Several runnables sharing one AtomicBoolean run their callbacks at most once in
                // total. Only the first to flip it from false to true proceeds.
                val completed = param1 as AtomicBoolean
                val onSuccess = param2 as Runnable?
                val onError = param3 as Runnable?
                if (completed.compareAndSet(false, true)) {
                    // One outcome per completion: onError runs only when no onSuccess is given.
                    (onSuccess ?: onError)?.run()
                }
            }

            24 -> {
                AppodealBanner.showWhenLoaded(
                    param1 as AppodealBanner,
                    param2 as Activity,
                    param3 as ResultCallback?
                )
            }

            else -> {
                // This is the default branch, so any id other than 23 or 24 must carry a String, a
                // listener and an AppodealNativeAd.
                val pbid = param1 as String
                val listener = param2 as AdLoadListener?
                val ad = param3 as AppodealNativeAd
                // Nothing is reported unless the registry still returns an entry for pbid. A null
                // listener gets no callback either way.
                if (NativeCallbackRegistry.takePending(pbid) != null) {
                    // Success requires Appodeal to report type 512 loaded right now. Otherwise the
                    // listener gets "Timeout".
                    if (Appodeal.isLoaded(512)) {
                        listener?.onAdLoaded(ad)
                    } else {
                        listener?.onAdFailed("Timeout")
                    }
                }
            }
        }
    }
}
