/*
 * Supplies Appodeal banner views and shows the banner either at once or after its load event.
 * createAdView sizes the SDK's banner view for a FrameLayout parent. showWhenLoaded either shows
 * immediately or parks a ShowAdCallback in BannerCallbackRegistry under a random id, guarded by a
 * 10-second DelayedTask timeout. Whichever of the load event or the timeout takes the entry first
 * decides what the caller hears.
 */
package ads2

import android.app.Activity
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import ads.BannerCallback
import app.ads2.AdViewFactory
import app.ads2.ResultCallback
import app.dispatch.DispatchRunnable
import app.dispatch.TaskRunnable2
import com.appodeal.ads.Appodeal
import java.util.UUID
import mini.moon.ads.R

class AppodealBanner(val placement:String?):AdViewFactory{

    override fun createAdView(activity: Activity, parent: ViewGroup, callback: BannerCallback?,show:Boolean, placement: Int): View? {
        val adView = try {
            val bannerView = Appodeal.getBannerView(activity)
            val height = activity.resources.getDimensionPixelSize(R.dimen.banner_height)
            // Width wraps the content, and height comes from the banner_height dimension, centred
            // horizontally in the parent.
            bannerView.layoutParams = FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                height,
                Gravity.CENTER_HORIZONTAL
            )
            bannerView
        } catch (e: Throwable) {
            // Both outcomes post a runnable with zero delay, so it runs on this thread's looper
            // after the current work finishes; on failure the exception is still rethrown to the
            // caller.
            Handler().postDelayed(DispatchRunnable(24, this, activity, callback), 0)
            throw e
        }
        Handler().postDelayed(TaskRunnable2(23, this, activity, callback), 0)
        return adView
    }

    companion object {
        @JvmStatic
        fun showWhenLoaded(
            advertisement: AppodealBanner,
            activity: Activity,
            callback: ResultCallback?
        ) {
            if (Appodeal.isLoaded(Appodeal.BANNER)) {
                val x = advertisement.placement
                // A placement is used only when it is non-blank and the SDK allows showing it;
                // otherwise the default banner is shown. No callback is invoked on this immediate
                // path.
                if (x != null && x.isNotBlank() && Appodeal.canShow(Appodeal.BANNER, x)) {
                    Appodeal.show(activity, Appodeal.BANNER, x)
                } else {
                    Appodeal.show(activity, Appodeal.BANNER)
                }
            } else {
                // Wait for the banner load callback, giving up after a timeout.
                val cb = ShowAdCallback(advertisement, activity, callback)
                val callbackId = UUID.randomUUID().toString()
                // The entry and its timeout share the random id, so the registry's takePending can
                // remove both together.
                BannerCallbackRegistry.pending[callbackId] = AdCallbackPair(advertisement,cb)
                val timeoutRunnable = DelayedTask(0, callbackId, cb, advertisement)
                BannerCallbackRegistry.timeouts[callbackId] = timeoutRunnable
                // After 10000 ms, DelayedTask kind 0 reports loaded or "Timeout" if the entry is
                // still pending.
                BannerCallbackRegistry.handler.postDelayed(timeoutRunnable,10000)
            }
        }
    }

}
