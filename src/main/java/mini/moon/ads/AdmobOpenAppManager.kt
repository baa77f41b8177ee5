/*
 * Loads and shows an AdMob app-open ad. loadAd turns a placement key into the enabled AdMob unit
 * ids from the config, and loadAdFromIds tries those ids in order. After each failure,
 * RetryLoadCallback moves on to the next id, and ErrorLoggingCallback logs and forwards the
 * failure once the ids run out. isAdAvailable gates both reuse and display on the shared ad,
 * loadTime and busy flags. onStart either shows the ad in the activity tracked by the lifecycle
 * callbacks or reloads with the last key.
 */
package mini.moon.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import analytics.AnalyticsHelper
import ads.AdConfigHolder
import ads.AdController
import ads.AdNetwork2
import ads.AdmobFullScreenCallback
import ads.AdmobLoadCallback
import ads.LoadCallback
import ads.config.AdsConfigManager
import app.ads2.StatusListener

class AdmobOpenAppManager(val application: Application) :
    Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * Cached ad, which is reused or shown only while isAdAvailable holds.
     */
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AdmobLoadCallback? = null
    /**
     * Milliseconds compared with System.currentTimeMillis(). While it stays 0, the four-hour age
     * check in isAdAvailable fails.
     */
    var loadTime: Long = 0

    /**
     * Last placement key given to loadAd. onStart reloads with it when no ad can be shown.
     */
    var adUnitId: String? = null

    /**
     * When true, isAdAvailable reports false.
     */
    var isShowingAd = false

    /**
     * Set on started, resumed and save-state events, and cleared when any activity is destroyed.
     */
    var currentActivity: Activity? = null

    init {
        this.application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd(adUnitId: String, callback: LoadCallback<Unit>?) {
        this.adUnitId = adUnitId
        val context = application
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        val adsConfigManager = AdsConfigManager.instance!!
        val config = adsConfigManager.getConfig()

        // Ids are taken only when a config exists, the manager is enabled and ADMOB is not in
        // disabledNetworks. The units for adUnitId are then filtered to enabled admob entries,
        // keeping their order, and a missing key gives an empty list.
        val relevantAdItems: List<String> =
            if (config != null && adsConfigManager.isEnabled() && !(adsConfigManager.getConfig()?.configs?.disabledNetworks?.contains(
                    AdNetwork2.ADMOB
                ) ?: false)
            ) {
                config.units?.get(adUnitId)?.filter {
                    it.adNetwork == "admob" && it.enable
                }?.map {
                    // In debug mode, each matched entry becomes the same fixed unit id, so the
                    // list keeps its length but repeats one id.
                    if (AdConfigHolder.config!!.isDebug) {
                        "ca-app-pub-3940256099942544/9257395921"
                    } else {
                        it.adUnit
                    }
                } ?: emptyList()
            } else {
                emptyList()
            }

        // This failure goes straight to the caller without passing through ErrorLoggingCallback,
        // so no ad_error event is logged.
        if (relevantAdItems.isEmpty()) {
            callback?.onFailure(
                NullPointerException("Ad open does not config")
            )
            return
        }

        val ids = relevantAdItems

        loadAdFromIds(ids, ErrorLoggingCallback(callback, this, adUnitId))
    }

    /**
     * Tries ids[0], and the list shrinks by one through RetryLoadCallback after each failure. For
     * example, [a, b] becomes [b] when a fails, then [] when b fails, which ends in "No ads
     * found".
     */
    fun loadAdFromIds(ids: List<String>, callback: LoadCallback<AppOpenAd>?) {
        if (ids.isEmpty()) {
            callback?.onFailure(
                NullPointerException(
                    "No ads found"
                )
            )
            return
        }

        val adUnitId = ids.firstOrNull()
        // A blank first id ends the attempt even if later ids are valid.
        if (adUnitId == null || adUnitId.isBlank()) {
            callback?.onFailure(
                NullPointerException(
                    "No ads found"
                )
            )
            return
        }

        val loadCallback = RetryLoadCallback(callback, ids, this, adUnitId)
        if (isAdAvailable()) {
            val ad = appOpenAd
            if (ad != null) loadCallback.onSuccess(ad)
        } else {
            val loadCallback2 = AdmobLoadCallback(this, loadCallback)
            this.loadCallback = loadCallback2
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                application,
                adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback2
            )
        }
    }

    /**
     * Requires a cached ad, an enabled config and an age under 3_600_000 × 4 ms (four hours). It
     * also requires that no interstitial is being shown and that this manager's own isShowingAd is
     * false.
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
            if (AdController.instance == null) {
                AdController.instance = AdController(context)
            }
            AdController.instance!!.rewardedLoader.value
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
                && !isShowingAd
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val context = application

        // When the companion's isInstanceLoaded is true, showing is skipped and the else branch
        // reloads instead.
        if (!isInstanceLoaded && isAdAvailable()) {
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(context)
            }
            val adsConfigManager = AdsConfigManager.instance!!
            val config = adsConfigManager.getConfig()
            // The interval defaults to 3 when unset. With fullScreenCallback null, a count of 1 or
            // 2 returns early without showing or reloading, while a count of 0 or 3 and above goes
            // on to show.
            val screenInterval = config?.configs?.screenInterval ?: 3

            // Skip showing until the configured screen interval is reached
            if (fullScreenCallback == null &&
                adsConfigManager.count.let { it in 1 until screenInterval }
            ) {
                return
            }

            val fullScreenCallback = AdmobFullScreenCallback(adsConfigManager, this)

            appOpenAd?.setFullScreenContentCallback(fullScreenCallback)
            // Runs after 100 ms on the main looper, and currentActivity is read only when the
            // delay ends, so nothing is shown if no activity is tracked by then.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val activity = currentActivity
                    if (activity != null) {
                        appOpenAd?.show(activity)
                    }
                },
                100
            )
        } else {
            val adUnitId = this.adUnitId
            if (adUnitId != null) {
                loadAd(adUnitId, null)
            }
        }
    }

    /**
     * When non-null, onStart does not apply the screen-interval skip.
     */
    var fullScreenCallback: StatusListener? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {currentActivity = activity}
    override fun onActivityDestroyed(activity: Activity) { currentActivity = null }

    companion object {
        var isInstanceLoaded = false

        @SuppressLint("StaticFieldLeak")
        var instance: AdmobOpenAppManager? = null
    }

    /**
     * Logs each failure it receives as an ad_error event with format, connectivity, placement key,
     * network and message, then forwards the failure; success is forwarded as Unit. Failures reach
     * it only from loadAdFromIds's own checks, so the logged message is "No ads found".
     */
    private class ErrorLoggingCallback(
        private val callback: LoadCallback<Unit>?,
        private val manager: AdmobOpenAppManager,
        private val adUnitId: String
    ) : LoadCallback<AppOpenAd> {
        override fun onFailure(exception: RuntimeException?) {
            val context = manager.application

            val networkConnected = network.NetworkUtils.isConnected(
                context
            ).toString()

            val logData: MutableMap<String, String> = hashMapOf(
                Pair("ad_format", "App Open"),
                Pair("is_network_connected", networkConnected),
                Pair("key", adUnitId),
                Pair("network", "admob"),
                Pair("error", exception!!.message ?: "")
            )

            val analyticsHolder = AnalyticsHelper(context).analyticsHolder
            val bundle = Bundle()
            for ((key, value) in logData) {
                bundle.putString(key, value)
            }
            analyticsHolder.analytics.logEvent("ad_error", bundle)

            callback?.onFailure(exception)
        }

        override fun onSuccess(data: AppOpenAd) {
            callback?.onSuccess(Unit)
        }
    }

    /**
     * Retries with the remaining ids when the current one fails. remove drops only the first
     * match, so an id listed twice, as in debug mode, is tried once per copy.
     */
    private class RetryLoadCallback(
        private val callback: LoadCallback<AppOpenAd>?,
        private val ids: List<String>,
        private val manager: AdmobOpenAppManager,
        private val adUnitId: String
    ) : LoadCallback<AppOpenAd> {
        override fun onFailure(exception: RuntimeException?) {
            val mutableIds = ids.toMutableList()
            mutableIds.remove(adUnitId)
            manager.loadAdFromIds(mutableIds, callback)
        }

        override fun onSuccess(data: AppOpenAd) {
            callback?.onSuccess(data)
        }
    }
}
