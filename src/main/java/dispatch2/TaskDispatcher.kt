/*
 * Runs one of two start-up actions chosen by kind; other kinds do nothing. Kind 24 guards a
 * Runnable with an AtomicBoolean, so it runs once across all dispatchers sharing that flag. Kind
 * 25 drives the splash screen. It lazily creates the AdController singleton and needs the
 * AdManagerHub and both open-app manager singletons to be set already, or the !! reads throw.
 */
package dispatch2

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdController
import ads.AdManagerHub
import ads.AdRunnable
import ads.splash.SplashAds
import ads.splash.SplashCloseCallback
import ads.splash.SplashLoadCallback
import java.util.concurrent.atomic.AtomicBoolean
import mini.moon.ads.AdmobOpenAppManager
import mini.moon.ads.AdxOpenAppManager

class TaskDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : Runnable {

    override fun run() {
        when (kind) {
            24 -> {
                val flag = first as AtomicBoolean
                val action = second as Runnable
                // Runs the action only the first time this is reached
                if (!flag.getAndSet(true)) {
                    action.run()
                }
            }
            25 -> {
                val activity = first as Activity
                val callback = second as Runnable
                // With a full-splash ad, both open-app managers observe the process lifecycle and
                // the full_splash units are loaded. Without one, both managers share a close
                // callback and an open-app ad is loaded instead.
                if (SplashAds.hasFullSplashAd(activity)) {
                    if (AdController.instance == null) {
                        AdController.instance = AdController(activity)
                    }
                    val controller = AdController.instance!!
                    AdManagerHub.instance!!
                    val admobManager = AdmobOpenAppManager.instance!!
                    val openAppLifecycle = ProcessLifecycleOwner.get().lifecycle
                    openAppLifecycle.addObserver(admobManager)
                    val adxManager = AdxOpenAppManager.instance!!
                    openAppLifecycle.addObserver(adxManager)
                    val manager = controller.unitManager.value
                    val preloadInterstitialManagement = controller.getInterstitialLoader()
                    val configManager = manager.config
                    val config = configManager.getConfig()
                    // The callback runs at once when the config is missing or disabled, when
                    // full_splash is absent, or when its list is empty. Only a non-empty list
                    // defers the callback to loadAd.
                    if (config != null && configManager.isEnabled()) {
                        val placements = config.units
                        val units = if (placements != null && placements.containsKey("full_splash")) {
                            placements["full_splash"]!!
                        } else {
                            null
                        }
                        if (units == null) {
                            callback.run()
                        } else if (units.isEmpty()) {
                            callback.run()
                        } else {
                            manager.loadAd(
                                activity,
                                "full_splash",
                                units.toMutableList(),
                                preloadInterstitialManagement,
                                callback,
                                AdRunnable(0, null, activity)
                            )
                        }
                    } else {
                        callback.run()
                    }
                    // Runs after the full_splash handling whichever case was taken, and passes no
                    // load callback.
                    controller.loadOpenAd(null)
                } else {
                    if (AdController.instance == null) {
                        AdController.instance = AdController(activity)
                    }
                    val controller = AdController.instance!!
                    // One SplashCloseCallback wrapping the callback is set on both managers, and
                    // SplashLoadCallback wraps the same callback.
                    val closeCallback = SplashCloseCallback(activity, callback)
                    AdManagerHub.instance!!
                    val admobManager = AdmobOpenAppManager.instance!!
                    admobManager.fullScreenCallback = closeCallback
                    val adxManager = AdxOpenAppManager.instance!!
                    adxManager.fullScreenCallback = closeCallback
                    controller.loadOpenAd(SplashLoadCallback(activity, callback))
                }
            }
        }
    }
}
