/*
 * Loads and shows an Ad Manager app-open ad for a single unit id. loadAd either reuses a
 * still-valid cached ad or starts a load whose AdxLoadCallback is kept in a field. onStart runs on
 * ON_START of whatever lifecycle this observer is added to. It either shows the ad in the activity
 * tracked by the lifecycle callbacks or reloads with the last id. Showing is gated by the
 * companion's isShowingAd.
 */
package mini.moon.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import ads.AdController
import ads.AdxFullScreenCallback
import ads.AdxLoadCallback
import ads.LoadCallback
import ads.config.AdsConfigManager
import app.ads2.StatusListener

class AdxOpenAppManager(val application: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    var loadTime: Long = 0
    var loadCallback: AdxLoadCallback? = null
    var currentActivity: Activity? = null
    var appOpenAd: AppOpenAd? = null
    var adUnitId: String? = null

    init {
        this.application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd(adUnitId: String?, loadCallback: LoadCallback<AppOpenAd>?) {
        // Only null is rejected, and an empty or blank id is passed on to the load.
        if (adUnitId == null) {
            val exception = NullPointerException("Unit id is null or empty")
            loadCallback?.onFailure(exception)
            return
        }

        // Stored before loading so onStart can reload with this id even if the load fails.
        this.adUnitId = adUnitId
        // A still-valid ad is returned at once with no new request.
        if (isAdAvailable()) {
            if (appOpenAd != null) {
                loadCallback?.onSuccess(appOpenAd!!)
            }
            return
        }

        this.loadCallback = AdxLoadCallback(this, loadCallback)
        val request: AdRequest = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(
            application,
            adUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            this.loadCallback!!
        )
    }

    /**
     * Requires a cached ad, an enabled AdsConfigManager, an age under 3_600_000 × 4 ms (four
     * hours) since loadTime, and no interstitial being shown. isShowingAd is checked by onStart
     * instead.
     */
    fun isAdAvailable(): Boolean {
        val context = application

        var isInterLoading = false

        try {
            if (AdController.instance == null) {
                AdController.instance = AdController(context)
            }
            val adController = AdController.instance!!
            isInterLoading = adController.getInterstitialLoader().isShowingAd
        } catch (e: Exception) {
            e.printStackTrace()
            isInterLoading = false
        }

        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        val adsConfigManager = AdsConfigManager.instance!!
        val isEnableAdmob = adsConfigManager.isEnabled()
        return appOpenAd != null && isEnableAdmob
                && System.currentTimeMillis() - loadTime < 3_600_000 * 4
                && !isInterLoading
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenCallback = AdxFullScreenCallback(this)
            if (appOpenAd != null) {
                appOpenAd!!.fullScreenContentCallback = fullScreenCallback
            }
            // Runs after 300 ms on the main looper, and currentActivity is read when the delay
            // ends, so no ad is shown if none is tracked then.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val activity = currentActivity
                    if (activity != null) {
                        appOpenAd?.show(activity)
                    }
                },
                300L
            )
        } else {
            // Also reached while isShowingAd is true. loadAd's availability check ignores that
            // flag, so a valid cached ad is kept rather than reloaded.
            if (adUnitId != null) {
                loadAd(adUnitId, null)
            }
        }
    }

    var fullScreenCallback: StatusListener? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {currentActivity = activity}
    override fun onActivityDestroyed(activity: Activity) { currentActivity = null }

    companion object {
        var instance: AdxOpenAppManager? = null
        /**
         * Held in the companion, so every instance shares it, and onStart does not show while it
         * is true.
         */
        var isShowingAd = false
    }
}
