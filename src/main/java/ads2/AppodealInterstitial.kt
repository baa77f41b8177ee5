/*
 * Shows Appodeal interstitials through the ShowablePresenter contract in two steps. present
 * reports readiness to a DialogCallback, either at once or via InterstitialCallbackRegistry's load
 * events with a 10-second timeout runnable. dismiss actually displays the ad and registers the
 * listener so the registry's shown, failed and closed events reach it.
 */
package ads2

import android.app.Activity
import android.os.Handler
import com.appodeal.ads.Appodeal
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import app.dispatch.TaskRunnable2
import java.util.UUID

class AppodealInterstitial(val placement:String?) : ShowablePresenter  {

    override fun present(activity: Activity, callback: DialogCallback?): ShowablePresenter {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            callback?.onLoaded(this)
        } else {
            // The load callback and its timeout runnable are stored under the same random id, and
            // the runnable is posted on a new Handler for this thread's looper.
            val callbackId = UUID.randomUUID().toString()
            InterstitialCallbackRegistry.loadCallbacks[callbackId] = AdCallbackPair(this,callback)
            val timeoutRunnable = TaskRunnable2(24,callbackId,callback,this)
            InterstitialCallbackRegistry.timeouts[callbackId] = timeoutRunnable
            Handler().postDelayed(timeoutRunnable,10000)
        }
        return this
    }

    override fun dismiss(activity: Activity, listener: StatusListener?) {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            val callbackId = UUID.randomUUID().toString()
            InterstitialCallbackRegistry.showCallbacks[callbackId] = AdCallbackPair(this,listener)
            val x = placement
            // A placement is used only when non-blank and the SDK allows it; otherwise the default
            // interstitial is shown.
            if (x != null && x.isNotBlank() && Appodeal.canShow(Appodeal.INTERSTITIAL, x)) {
                Appodeal.show(activity, Appodeal.INTERSTITIAL, x)
            } else {
                Appodeal.show(activity, Appodeal.INTERSTITIAL)
            }
        } else {
            // With nothing loaded, the listener is told the ad ended at once, without any show
            // attempt.
            listener?.onEnd()
        }
    }
}
