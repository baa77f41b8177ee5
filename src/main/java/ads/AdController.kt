/*
 * Holds lazily created loaders for waterfall, interstitial, rewarded, banner and native ads, and
 * routes app-open, splash, interstitial, rewarded and native requests to them. loadOpenAd takes
 * the first enabled "open_app" unit from the hub's config and dispatches on its network to the
 * AdMob or Adx open-app manager; the Adx path looks the unit up again through the AdsConfigManager
 * singleton. loadOpenAd and attachActivity need AdManagerHub.instance, and attachActivity also
 * needs both open-app manager singletons, to be set beforehand, or the !! calls throw
 * NullPointerException.
 */
package ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.ViewGroup
import androidx.lifecycle.ProcessLifecycleOwner
import ads.config.AdsConfigManager
import app.dialogs.ExitDialog
import ads.splash.SplashLoadCallback
import dispatch2.SdkInitTask
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdxOpenAppManager
import mini.moon.ads.NativeAdView
import java.util.concurrent.atomic.AtomicBoolean

class AdController(context: Context) {

    /**
     * unitManager and rewardedLoader are exposed as Lazy, so callers read them through .value,
     * while bannerLoader uses by-delegation and is read directly as a BannerLoader.
     */
    val unitManager = lazy { WaterfallLoader(context) }

    private val interstitialLoader = lazy { InterstitialAdManager(context) }

    val rewardedLoader = lazy { RewardAdManager(context) }

    val bannerLoader by lazy { BannerLoader(context) }

    private val nativeLoader = lazy { NativeAdLoader(context) }

    /**
     * Every failure path reports through callback.onFailure with a NullPointerException, so a null
     * callback means a failure is silently dropped.
     */
    fun loadOpenAd(callback: SplashLoadCallback?) {
        val hub = AdManagerHub.instance!!
        val configManager = hub.configManager
        val config = configManager.value.getConfig()
        // unit is null when the config is missing, ads are disabled, there is no "open_app" key or
        // no entry in it is enabled; for [disabled admob, enabled adx] the adx entry is chosen.
        val unit = if (config != null && configManager.value.isEnabled()) {
            val units = config.units
            if (units != null && units.containsKey("open_app")) {
                units["open_app"]?.firstOrNull { it.enable }
            } else {
                null
            }
        } else {
            null
        }
        // Network names are compared exactly and case-sensitively, so "AdMob" or "ADX" falls
        // through to the final failure branch.
        if (unit == null) {
            callback?.onFailure(NullPointerException("Load open error, open ads does not configured"))
        } else if (unit.adNetwork == "admob") {
            // Passes the config key rather than a unit id, so the AdMob manager resolves the unit
            // itself.
            hub.admobManager.value.loadAd("open_app", callback)
        } else if (unit.adNetwork == "adx") {
            val adxManager = hub.adxManager.value
            var adUnitId: String? = null

            // The Adx manager resolves the open-app unit again from the shared config
            val application = adxManager.application
            // Creates the AdsConfigManager singleton from the Adx manager's application if nothing
            // has created it yet.
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(application)
            }
            val adxConfigManager = AdsConfigManager.instance!!
            val adxConfig = adxConfigManager.getConfig()
            if (adxConfig != null && adxConfigManager.isEnabled()) {
                val units = adxConfig.units
                if (units != null && units.containsKey("open_app")) {
                    val openUnit = units["open_app"]?.firstOrNull { it.enable }
                    if (openUnit != null) {
                        // Requires AdConfigHolder.config to be set; in debug builds a fixed unit
                        // id replaces the configured one.
                        adUnitId = if (AdConfigHolder.config!!.isDebug) {
                            "/6499/example/app-open"
                        } else {
                            openUnit.adUnit
                        }
                    }
                }
            }

            // adUnitId stays null if this second lookup finds no enabled open-app unit, even
            // though the hub's lookup did, and that is reported as a failure.
            if (adUnitId == null) {
                callback?.onFailure(NullPointerException("Ad open does not config"))
            } else {
                adxManager.loadAd(adUnitId, AdxLoadListener(callback, adxManager))
            }
        } else {
            callback?.onFailure(NullPointerException("Load open error, open ads does not configured"))
        }
    }

    fun getInterstitialLoader(): InterstitialAdManager {
        return interstitialLoader.value
    }

    /**
     * Only calls loadAd with a null callback, so the caller receives no result.
     */
    fun showInterstitial(activity: Activity, placement: String) {
        getInterstitialLoader().loadAd(activity, placement, null)
    }

    fun preloadNative(activity: Context, placement: String) {
        // The flag is shared by the timeout runnable and RunOnceCallback; compareAndSet lets the
        // timeout set it only once, from false to true.
        val isDismissed = AtomicBoolean(false)
        val loadTimeout = Runnable { isDismissed.compareAndSet(false, true) } // Runnable3 kind 0 with no runnable; TaskRunnable.kt waits on the screens
        nativeLoader.value.loadAd(activity, placement, RunOnceCallback(isDismissed))
        // The no-argument Handler binds to the calling thread's Looper and throws if there is
        // none; a timeout of 10 gives 10000 ms, and a missing config gives 30000 ms.
        val handler = Handler()
        // Timeout is configured in seconds, 30 by default
        handler.postDelayed(loadTimeout, 1000L * (nativeLoader.value.config.getConfig()?.configs?.timeout ?: 30))
    }

    /** Initialises the ad SDKs, then runs onReadyToShowAds and the splash-ad step ending in runnable. */
    fun startSplashAds(activity: Activity, runnable: () -> Unit, onReadyToShowAds: () -> Unit, enabled: Boolean) {
        // Wraps both lambdas as Runnables and hands SdkInitTask this controller, so it can reach
        // the loaders.
        SdkInitTask(activity, Runnable(runnable), Runnable(onReadyToShowAds), this, enabled).run()
    }

    fun showRewarded(activity: Activity, placement: String) {
        return rewardedLoader.value.loadAd(activity, placement, null)
    }

    companion object {

        /**
         * Publicly settable; getInstance builds the controller from the first context it gets and
         * ignores the context on later calls.
         */
        var instance: AdController? = null

        fun getInstance(context: Context): AdController {
            if (instance == null) {
                instance = AdController(context)
            }
            return instance!!
        }

        fun showLoadingDialog(activity: Activity) {
            val dialog = ExitDialog(activity)
            dialog.adPlacement = "native_core"
            dialog.show()
            // Layout and background are set after show(), so the transparent full-width window
            // applies to the dialog as shown.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun attachActivity(activity: Activity) {
        // Each call replaces currentActivity with the latest activity; LifecycleRegistry ignores
        // an observer that is already added, so repeated calls do not register duplicates.
        AdManagerHub.instance!!.run {
            // attach activity
            AdmobOpenAppManager.instance!!.apply {
                currentActivity = activity
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            }

            // attach activity
            AdxOpenAppManager.instance!!.apply {
                currentActivity = activity
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            }
        }
    }

    fun showNativeAd(activity: Activity, configKey: String, view: NativeAdView) {
        nativeLoader.value.showWithRetry(activity, configKey, true, view, 0)
    }
}
