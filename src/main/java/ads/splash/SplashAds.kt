/*
 * Static helpers used around the splash screen decide whether to show full-screen and banner ads,
 * and create the shared AdsConfigManager and AdController singletons on demand. showInterstitial
 * walks a chain of gates: the global switch, the screen count, the per-unit switch and the time
 * since the last show. Whenever a gate says no, it runs the caller's runnable straight away.
 * Otherwise it shows a cached ad or a backup ad, or loads one behind a progress dialog, passing
 * the runnable along to that path.
 */
package ads.splash

import android.app.Activity
import android.app.ProgressDialog
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.AdController
import ads.RetryShowCallback
import ads.config.AdUnitItem
import ads.config.AdsConfigManager
import com.applovin.exoplayer2.dispatch.ConfigDialogRunnable

object SplashAds {

    @JvmStatic
    fun hasFullSplashAd(activity: Activity): Boolean {
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(activity)
        }
        val mm = AdsConfigManager.instance!!
        var firsItem: AdUnitItem? = null
        val config = mm.config
        if (config != null) {
            val units = config.units
            if (units != null) {
                val list = units["full_splash"]
                list?.forEach {
                    if (it.isEnable) {
                        firsItem = it
                        return@forEach
                    }
                }
            }
        }

        return firsItem != null
    }

    @JvmStatic
    fun showBanner(context: FragmentActivity, layout: FrameLayout, placement: String) {
        if (AdController.instance == null) {
            AdController.instance = AdController(context)
        }

        AdController.instance!!.bannerLoader.loadBannerInto(context, layout, placement, true, 2)
    }

    @JvmStatic
    fun showInterstitial(activity: Activity, configKey: String, runnable: Runnable) {
        if (AdController.instance == null) {
            AdController.instance = AdController(activity)
        }
        val im = AdController.instance!!.getInterstitialLoader()

        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(activity)
        }
        val configManager = AdsConfigManager.instance!!
        if (!configManager.isEnabled) {
            runnable.run()
            return
        }

        val adConfig = im.adConfig
        val config = adConfig.config
        // Defaults of 3 screens and 30 seconds apply when the config or its fields are absent.
        var screenInterval = 3
        if (config != null) {
            val configs = config.configs
            if (configs != null) {
                screenInterval = configs.screenInterval ?: 3
            }
        }

        // With screenInterval 3, a count of 1 or 2 is incremented and the ad is skipped, while a
        // count of 0 or 3 falls through to the later checks.
        if (1 <= adConfig.count && adConfig.count < screenInterval) {
            adConfig.incrementCount()
            runnable.run()
            return
        }

        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(activity)
        }
        val configManager2 = AdsConfigManager.instance!!
        if (!configManager2.isUnitEnabled(configKey)) {
            runnable.run()
            return
        }

        var interval = 30
        if (config != null) {
            val configs = config.configs
            if (configs != null) {
                interval = configs.interval ?: 30
            }
        }
        // interval is in seconds, so 30 requires a gap of 30000 ms. A show 12 s after the last one
        // (12000 ms) is skipped.
        if (System.currentTimeMillis() - adConfig.lastTime < interval * 1000L) {
            runnable.run()
            return
        }

        val loadedAds = im.loadedAds
        // A cached entry that is null falls through to running the runnable without showing
        // anything.
        if (loadedAds.containsKey(configKey)) {
            val p = loadedAds[configKey]
            if (p != null) {
                p.dismiss(activity, RetryShowCallback(activity, runnable, configKey, im, true))
                return
            }
            runnable.run()
        } else if (im.backupConfigKey.isNotEmpty() && loadedAds.containsKey(im.backupConfigKey)) {
            im.showBackupInterstitial(activity, runnable)
            return
        } else {
            // The dialog is only created for an activity that is not finishing, so pd may be
            // passed on as null below.
            var pd: ProgressDialog? = null
            if (!activity.isFinishing) {
                pd = ProgressDialog(activity)
                pd.setMessage("Loading, maybe ad will be showed")
                pd.setCancelable(false)
                pd.show()
            }

            im.loadAd(
                activity, configKey, ConfigDialogRunnable(
                    pd, activity, im, configKey, runnable
                )
            )
        }
    }
}
