/*
 * Loads and shows interstitial ads described by the shared AdsConfigManager configuration. loadAd
 * picks the unit list for a config key, copies it and hands it to loadFromNetworks. That method
 * presents the first usable unit. On a failure, InterstitialLoadCallback logs an ad_error event,
 * removes the unit and recurses on the rest. A loaded presenter is cached in loadedAds under its
 * key. showBackupInterstitial applies screen-count and time pacing before it shows a cached
 * presenter.
 */
package ads

import app.ads.InterstitialAdProvider.InterstitialAdFactory
import ads.config.AdUnitItem
import ads.config.AdsConfigManager
import ads.max.MaxInterstitial
import ads.mediation.InterstitialAdProvider
import ads.startapp.StartAppInterstitial
import ads2.AppodealInterstitial
import android.app.Activity
import android.content.Context
import android.os.Bundle
import analytics.AnalyticsHelper
import app.ads.pangle.PangleInterstitialProvider
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import app.ads2.StatusListener
import network.NetworkUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class InterstitialAdManager(val context: Context) {
    /**
     * Creates the process-wide AdsConfigManager the first time any manager needs it; later reads
     * reuse that instance.
     */
    val adConfig: AdsConfigManager = run {
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        AdsConfigManager.instance!!
    }
    /**
     * Cache of loaded presenters keyed by config key. A present key makes loadAd return at once,
     * so an entry must be removed before that key can load again; the show callbacks remove it on
     * start.
     */
    val loadedAds: ConcurrentHashMap<String, ShowablePresenter?> = ConcurrentHashMap()
    var isShowingAd = false
    val backupConfigKey: String = ""
    /**
     * AdConfigHolder.config must already be set, or checkNotNull throws. onComplete runs when a
     * presenter loads, when the chain reports failure, or when a precheck stops early: no config,
     * ads disabled, unknown or empty key, or a key already cached.
     */
    fun loadAd(activity: Activity, configKey: String, onComplete: Runnable?) {
        checkNotNull(AdConfigHolder.config)
        val config = adConfig.config
        if (config == null || !adConfig.isEnabled) {
            onComplete?.run()
            return
        }
        val units =
            if (configKey.isNotEmpty() && config.units != null && config.units.containsKey(
                    configKey
                )
            ) config.units[configKey]!! else null
        if (units == null) {
            onComplete?.run()
            return
        }
        // The configured list is copied because the chain removes failed units from the list it
        // receives; the configuration's own list stays unchanged.
        val list = ArrayList(units)
        if (list.isEmpty()) {
            onComplete?.run()
            return
        }
        if (loadedAds.containsKey(configKey)) {
            onComplete?.run()
            return
        }
        loadFromNetworks(activity, configKey, list, object : DialogCallback {
            override fun onLoaded(d: ShowablePresenter?) {
                loadedAds[configKey] = d
                onComplete?.run()
            }

            override fun onMessage(m: String?) {
                onComplete?.run()
            }
        })
    }

    /**
     * Takes the first enabled unit. Its adNetwork is matched case-insensitively against AdNetwork2
     * labels, and a presenter is built only if that network is not in disabledNetworks. Example:
     * units [X with an unknown network, Y on APP_LOVIN] give null for X, which is removed, and
     * then Y loads through MaxInterstitial.
     */
    fun loadFromNetworks(
        activity: Activity?,
        configKey: String?,
        units: MutableList<AdUnitItem>,
        callback: DialogCallback?
    ) {
        val unit = units.firstOrNull { it.isEnable }
        if (unit == null) {
            callback?.onMessage("load ads error, ad was not configured")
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
        val backupDialog: ShowablePresenter? = when {
            network == AdNetwork2.ADMOB && !(disabledNetworks?.contains(AdNetwork2.ADMOB) ?: false) -> {
                // In debug builds a fixed unit string replaces the configured one.
                val finalAdUnit = if (AdConfigHolder.config!!.isDebug) {
                    "ca-app-pub-3940256099942544/1033173712"
                } else {
                    adUnit
                }

                InterstitialAdProvider(finalAdUnit)
            }


            network == AdNetwork2.AD_MANAGER && !(disabledNetworks?.contains(AdNetwork2.AD_MANAGER) ?: false) ->
                InterstitialAdFactory.create(adUnit)

            network == AdNetwork2.PAG && !(disabledNetworks?.contains(AdNetwork2.PAG) ?: false) ->
                PangleInterstitialProvider(adUnit)

            network == AdNetwork2.STARTIO && !(disabledNetworks?.contains(AdNetwork2.STARTIO)
                ?: false) -> StartAppInterstitial()

            network == AdNetwork2.APP_LOVIN && !(disabledNetworks?.contains(AdNetwork2.APP_LOVIN)
                ?: false) -> MaxInterstitial(adUnit)
            network == AdNetwork2.APPODEAL && !(disabledNetworks?.contains(AdNetwork2.APPODEAL)
                ?: false) -> AppodealInterstitial(adUnit)

            else -> null
        }
        // With no presenter for this unit's network, the unit is dropped and the shortened list is
        // retried. Each call removes one unit or stops, so the recursion ends, at the latest with
        // onMessage on an empty list.
        if (backupDialog == null) {
            units.remove(unit)
            loadFromNetworks(activity, configKey, units, callback)
            return
        }
        backupDialog.present(
            activity!!, InterstitialLoadCallback(callback, activity, configKey, unit, units, this)
        )
    }

    /**
     * onComplete is wrapped in RunnableShowCallback, so it runs when the show ends and also on
     * every error, including each pacing rejection.
     */
    fun showBackupInterstitial(
        activity: Activity,
        onComplete: Runnable?
    ) {
        val callback = RunnableShowCallback(onComplete)
        checkNotNull(AdConfigHolder.config)
        val cacheKey = backupConfigKey
        if (cacheKey.isEmpty() || !loadedAds.containsKey(cacheKey)) {
            callback.onError("No ad loaded")
            return
        }
        checkNotNull(AdConfigHolder.config)
        val dialog = loadedAds[cacheKey]
        if (dialog == null) {
            callback.onError("No ad loaded")
            return
        }
        val data = adConfig
        val config = data.config
        // Screen pacing with screenInterval 3, the default: a count of 1 becomes 2 and is
        // rejected, a count of 2 becomes 3 and is rejected, and a count of 3 passes. A count of 0
        // or below also passes, since it is outside 1..<3.
        val minScreens = config?.configs?.screenInterval ?: 3
        val screens = data.count
        if (screens in 1..<minScreens) {
            data.incrementCount()
            callback.onError("screenInterval < $minScreens")
            return
        }
        // Time pacing: interval is in seconds with a default of 30, so a show within 30000 ms of
        // lastTime is rejected.
        val intervalMs =
            (config?.configs?.interval ?: 30) * 1000L
        val elapsedTime = System.currentTimeMillis() - data.lastTime
        if (elapsedTime < intervalMs) {
            callback.onError("interval < " + intervalMs / 1000 + "s")
            return
        }
        dialog.dismiss(activity, BackupShowCallback(callback, this, activity))
    }


    /**
     * Callback for one attempt in the chain. A success is forwarded unchanged; a failure is
     * logged, then the next unit in the same shared list is tried.
     */
    class InterstitialLoadCallback(
        private val callback: DialogCallback?,
        private val activity: Activity?,
        private val configKey: String?,
        private val unit: AdUnitItem,
        private val units: MutableList<AdUnitItem>,
        private val manager: InterstitialAdManager
    ) : DialogCallback {
        override fun onLoaded(d: ShowablePresenter?) {
            callback!!.onLoaded(d)
        }

        override fun onMessage(message: String?) {
            val params = hashMapOf(
                "ad_format" to "Interstitial",
                "is_network_connected" to NetworkUtils.isConnected(activity).toString(),
                "key" to configKey,
                "network" to unit.adNetwork,
                "error" to (message ?: "")
            )
            if (activity != null) {
                val provider = AnalyticsHelper(activity).analyticsHolder.analytics
                val bundle = Bundle()
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
                provider.logEvent("ad_error", bundle)
            }
            // Removing the failed unit before recursing keeps the chain from retrying it.
            units.remove(unit)
            manager.loadFromNetworks(activity, configKey, units, callback)
        }
    }

    class RunnableShowCallback(private val runnable: Runnable?) : StatusListener {
        override fun onStart() {
        }

        override fun onEnd() {
            runnable?.run()
        }

        override fun onError(message: String?) {
            runnable?.run()
        }
    }
}
