/*
 * Loads and shows rewarded ads using the same unit chain as the interstitial manager. loadAd
 * checks the config and the cache, copies the unit list and passes it to loadFromNetworks. That
 * method presents the first usable unit; on a failure it logs ad_error, drops the unit and tries
 * the next. The entry point is requestRewarded in the companion. It shows a cached ad, or loads
 * one behind a progress dialog and lets ShowRewardRunnable show it afterwards.
 */
package ads

import app.ads.RewardedAdProvider as AdManagerRewardedAd
import ads.config.AdUnitItem
import ads.config.AdsConfigManager
import ads.max.MaxRewardedAd
import ads.mediation.RewardedAdProvider
import ads.startapp.StartAppInterstitialLoader
import ads2.AppodealRewardedAd
import android.app.Activity
import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import app.rewarded2.RewardCallback
import android.content.Context
import android.os.Bundle
import analytics.AnalyticsHelper
import app.ads2.DataConsumer
import app.ads2.EmptyAdData
import app.ads2.ListenerWithMessage
import app.ads2.PresenterWithOptions
import app.ads2.ResponseCallback
import network.NetworkUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class RewardAdManager(val context: Context) {
    val adConfig: AdsConfigManager = run {
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        AdsConfigManager.instance!!
    }
    /**
     * Loaded rewarded presenters per config key. loadAd refuses a key that is already present, and
     * requestRewarded reads from here to choose between showing and loading.
     */
    val loadedAds: ConcurrentHashMap<String, PresenterWithOptions?> = ConcurrentHashMap()
    /**
     * Each early exit sends its own message through RunnableRewardLoadCallback. That callback
     * ignores the text and only runs onComplete, so the caller still proceeds after any precheck
     * failure.
     */
    fun loadAd(activity: Activity, configKey: String, onComplete: Runnable?) {
        val callback: ResponseCallback = RunnableRewardLoadCallback(onComplete)
        val config = adConfig.config
        if (config == null || !adConfig.isEnabled) {
            callback.onMessage("load ad error, Ads does not config")
            return
        }
        val units =
            if (configKey.isNotEmpty() && config.units != null && config.units.containsKey(
                    configKey
                )
            ) config.units[configKey]!! else null
        if (units == null) {
            callback.onMessage("load ad error, Ads collection was not found")
            return
        }
        // A copy, because the chain removes failed units and must not alter the configuration.
        val list = ArrayList(units)
        if (list.isEmpty()) {
            callback.onMessage("load ad error, Ads units is empty")
            return
        }
        if (loadedAds.containsKey(configKey)) {
            callback.onMessage("load add error, Ads already loaded")
            return
        }
        loadFromNetworks(activity, configKey, list, CacheCallback2(this, configKey, callback))
    }

    /**
     * Takes the first enabled unit and matches its adNetwork case-insensitively against AdNetwork2
     * labels. It builds a presenter unless that network is in disabledNetworks. There is no PAG
     * branch here, so a PAG unit gets no presenter and is skipped. Example: [PAG unit, ADMOB unit]
     * presents the ADMOB unit through RewardedAdProvider.
     */
    fun loadFromNetworks(
        activity: Activity?,
        configKey: String?,
        units: MutableList<AdUnitItem>,
        callback: ResponseCallback?
    ) {
        val unit = units.firstOrNull { it.isEnable }
        if (unit == null) {
            callback?.onMessage("Ad was not configured")
            return
        }
        val network = unit.adNetwork?.let { n ->
            AdNetwork2.values().firstOrNull {
                it.label.lowercase(Locale.getDefault()) == n.lowercase(Locale.getDefault())
            }
        }
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        val configManager = AdsConfigManager.instance!!
        val disabledNetworks =
            configManager.config?.configs?.disabledNetworks
        val adUnit = unit.adUnit
        var backupDialog: PresenterWithOptions? = null
        if (network == AdNetwork2.ADMOB && !(disabledNetworks?.contains(AdNetwork2.ADMOB) ?: false)) {
            // In debug builds both ADMOB and AD_MANAGER use fixed unit strings instead of adUnit.
            val finalAdUnit =
                if (AdConfigHolder.config!!.isDebug) "ca-app-pub-3940256099942544/5224354917" else adUnit
            backupDialog = RewardedAdProvider(finalAdUnit)
        } else if (network == AdNetwork2.AD_MANAGER && !(disabledNetworks?.contains(AdNetwork2.AD_MANAGER)
                ?: false)
        ) backupDialog = if (AdConfigHolder.config!!.isDebug) {
            AdManagerRewardedAd("/6499/example/rewarded")
        } else {
            AdManagerRewardedAd(adUnit)
        } else if (network == AdNetwork2.APP_LOVIN && !(disabledNetworks?.contains(
                AdNetwork2.APP_LOVIN
            ) ?: false)
        ) backupDialog = MaxRewardedAd(adUnit)
        else if (network == AdNetwork2.STARTIO && !(disabledNetworks?.contains(AdNetwork2.STARTIO)
                ?: false)
        ) backupDialog = StartAppInterstitialLoader()
        else if (network == AdNetwork2.APPODEAL && !(disabledNetworks?.contains(
                AdNetwork2.APPODEAL
            ) ?: false)
        ) backupDialog = AppodealRewardedAd(adUnit)
        // With no presenter, the unit is dropped and the method recurses. Each call shrinks the
        // list, and an empty or fully disabled list ends with onMessage.
        if (backupDialog == null) {
            units.remove(unit)
            loadFromNetworks(activity, configKey, units, callback)
            return
        }
        backupDialog.present(
            activity!!, RewardLoadCallback(
                callback, activity, configKey, unit, units, this
            )
        )
    }

    companion object {
        /**
         * Shows the cached reward of configKey, or loads it behind a "Loading" dialog and shows
         * it then; a disabled unit reports an error.
         */
        fun requestRewarded(activity: FragmentActivity, configKey: String, callback: RewardCallback) {
            // Creates the shared AdController on first use. Its rewardedLoader supplies the
            // RewardAdManager used for both the cache lookup and the load.
            if (AdController.instance == null) {
                AdController.instance = AdController(activity)
            }
            val manager = AdController.instance!!.rewardedLoader.value
            if (!AdsConfigManager.getInstance(activity).isUnitEnabled(configKey)) {
                callback.onError("show ads error, Ad is disable")
            } else if (manager.loadedAds.containsKey(configKey)) {
                val ad = manager.loadedAds[configKey]
                if (ad != null) {
                    // The true flag matches showAfterLoad in ShowRewardRunnable, so both show
                    // paths build the same kind of callback.
                    val showCallback = ChainedOpenAppCallback(callback, manager, configKey, true, activity)
                    ad.dismiss(activity, showCallback, showCallback)
                } else {
                    callback.onError("load ads error, Reward was not init")
                }
            } else {
                // The dialog is created only if the activity is not finishing, so
                // ShowRewardRunnable must accept a null dialog. It cannot be cancelled, so the
                // user waits for the load to finish.
                val dialog = if (!activity.isFinishing) {
                    ProgressDialog(activity).apply {
                        setMessage("Loading, maybe ad will be showed")
                        setCancelable(false)
                        show()
                    }
                } else null
                manager.loadAd(activity, configKey, ShowRewardRunnable(dialog, activity, manager, configKey, callback))
            }
        }
    }

    /**
     * Callback for one attempt in the chain. A success passes straight through. A failure logs an
     * ad_error event with the format, connectivity, key, network and message, then continues the
     * chain.
     */
    class RewardLoadCallback(
        private val callback: ResponseCallback?,
        private val activity: Activity?,
        private val configKey: String?,
        private val unit: AdUnitItem,
        private val units: MutableList<AdUnitItem>,
        private val manager: RewardAdManager
    ) : ResponseCallback {
        override fun onLoaded(i: PresenterWithOptions?) {
            callback!!.onLoaded(i)
        }

        override fun onMessage(message: String?) {
            val params = hashMapOf(
                "ad_format" to "Rewarded",
                "is_network_connected" to NetworkUtils.isConnected(activity).toString(),
                "key" to configKey,
                "network" to unit.adNetwork,
                "error" to (message ?: "")
            )
            // AnalyticsHelper needs an activity. Without one the failure goes unlogged, but the
            // chain still advances.
            if (activity != null) {
                val provider = AnalyticsHelper(activity).analyticsHolder.analytics
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                provider.logEvent("ad_error", bundle)
            }
            units.remove(unit)
            manager.loadFromNetworks(activity, configKey, units, callback)
        }
    }

    /**
     * Adapts a Runnable to ResponseCallback; success and failure both just run it, discarding the
     * presenter and the message.
     */
    class RunnableRewardLoadCallback(private val runnable: Runnable?) : ResponseCallback {
        override fun onLoaded(i: PresenterWithOptions?) {
            if (runnable != null) {
                runnable.run()
            }
        }

        override fun onMessage(message: String?) {
            if (runnable != null) {
                runnable.run()
            }
        }
    }

    /**
     * Collects ad data through consume and reports on onHide. It calls onReady with the stored
     * data if any arrived, otherwise onError with an empty message. onFailure maps straight to
     * onError. The final overrides leave subclasses to implement only onReady and onError.
     */
    abstract class RewardAdListener : ListenerWithMessage, DataConsumer {
        @JvmField
        var ad: EmptyAdData? = null
        override fun onShow() {
            // Not used
        }

        final override fun onHide() {
            if (ad != null) {
                onReady(ad)
            } else {
                onError("")
            }
        }

        final override fun onFailure(m: String?) {
            onError(m)
        }

        /**
         * Each call overwrites earlier data, so onHide reports the last value consumed.
         */
        final override fun consume(ad: EmptyAdData?) {
            this.ad = ad
        }

        abstract fun onReady(ad: EmptyAdData?)
        abstract fun onError(message: String?)
    }
}
