/*
 * Loads native ads for a config key from its list of ad units, trying enabled units in order and
 * moving to the next when one cannot be built or fails, with each failure logged as an analytics
 * event. Ads are either preloaded into loadedAds (loadAd, then tryLoad, then CacheCallback) or
 * loaded straight into a view (loadIntoView); showWithRetry polls the cache and switches to the
 * direct path if nothing arrives.
 */
package ads

import ads.config.AdUnitItem
import ads.config.AdsConfigManager
import ads.max.MaxNative
import ads.mediation.NativeAdProvider as AdmobNativeAd
import ads.startapp.NativeAdLoader as StartioNativeAd
import ads2.AppodealNativeAd
import analytics.AnalyticsHelper
import network.NetworkUtils
import android.app.Activity
import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ads.NativeAdProvider as AdManagerNativeAd
import app.ads.pangle.PangleNativeProvider
import app.ads2.AdLoadListener
import app.ads2.NativeAdProvider
import ads.LoadCallback as ResultCallback
import mini.moon.ads.NativeAdView
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class NativeAdLoader(val context: Context) {

    companion object {

        /**
         * Returns the first enabled unit in list order without removing it, or null for a null or
         * empty list or one where every unit is disabled; callers drop a failed unit themselves so
         * the next call moves on.
         */
        fun pickEnabled(dataList: MutableList<AdUnitItem>?): AdUnitItem? {
            if (dataList != null && dataList.isNotEmpty()) {
                for (data in dataList) {
                    if (data.enable) {
                        return data
                    }
                }
            }
            return null
        }
    }

    /**
     * Runs before the property initializers below, so the global config manager exists when the
     * config field reads it with a non-null assertion.
     */
    init {
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
    }

    val config = AdsConfigManager.instance!!
    /**
     * Holds at most one ready ad per config key: filled by CacheCallback after a successful load,
     * removed when showWithRetry binds it, and checked by loadAd to refuse a second preload.
     */
    val loadedAds = ConcurrentHashMap<String, NativeAdProvider>()

    /**
     * Maps the unit's network name to an AdNetwork2 entry by case-insensitive label match; returns
     * null when the name is missing, matches no entry, or names a network in the configured
     * disabled set, and callers treat null as skip this unit.
     */
    fun createAdapter(adUnit: AdUnitItem): NativeAdProvider? {
        val adNetworkValue = adUnit.adNetwork?.let { network ->
            AdNetwork2.entries.find {
                it.label.lowercase(Locale.getDefault()) == network.lowercase(Locale.getDefault())
            }
        }

        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        // Reads the current global instance rather than the field captured at construction.
        val config = AdsConfigManager.instance!!
        val appConfig = config.getConfig()?.configs
        val disabledNetworks: Set<AdNetwork2>? = appConfig?.disabledNetworks
        val adUnitId = adUnit.adUnit

        return when {
            adNetworkValue == AdNetwork2.ADMOB &&
                    (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.ADMOB)) -> {
                // Debug builds ignore the configured unit id and use a fixed built-in one; this
                // throws if AdConfigHolder.config has not been set.
                if (AdConfigHolder.config!!.isDebug)
                    AdmobNativeAd("ca-app-pub-3940256099942544/2247696110")
                else AdmobNativeAd(adUnitId)
            }

            adNetworkValue == AdNetwork2.AD_MANAGER &&
                    (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.AD_MANAGER)) -> {
                if (AdConfigHolder.config!!.isDebug)
                    AdManagerNativeAd("/6499/example/native")
                else AdManagerNativeAd(adUnitId)
            }

            adNetworkValue == AdNetwork2.APP_LOVIN &&
                    (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.APP_LOVIN)) -> {
                MaxNative(adUnitId)
            }

            adNetworkValue == AdNetwork2.STARTIO &&
                    (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.STARTIO)) -> {
                // This adapter is built without the configured unit id.
                StartioNativeAd()
            }

            adNetworkValue == AdNetwork2.APPODEAL &&
                    (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.APPODEAL)) -> {
                AppodealNativeAd(adUnitId)
            }

            adNetworkValue == AdNetwork2.PAG &&
                    (disabledNetworks == null || !disabledNetworks.contains(AdNetwork2.PAG)) -> {
                PangleNativeProvider(adUnitId)
            }

            else -> null
        }
    }

    /**
     * Walks the unit list as a fallback chain and binds the first ad that loads straight into the
     * view, hiding the view once no enabled unit remains; failed units are removed from dataList,
     * so callers pass a copy.
     */
    fun loadIntoView(
        context: Context,
        configKey: String,
        dataList: MutableList<AdUnitItem>,
        view: NativeAdView,
        again: Boolean
    ) {
        val data = pickEnabled(dataList)
        if (data == null) {
            view.isGone = true
            return
        }
        val adapter = createAdapter(data)
        if (adapter == null) {
            dataList.remove(data)
            // Recursion ends because each step removes one enabled unit from the list.
            return loadIntoView(context, configKey, dataList, view, again)
        }
        adapter.createAd(context, object : AdLoadListener {
            override fun onAdLoaded(adProvider: NativeAdProvider) {
                adProvider.bindView(view)
                // After a successful direct show, starts a background preload for the same key
                // with no callback so the cache is filled for next time.
                if (again) {
                    loadAd(context, configKey, null)
                }
            }

            override fun onAdFailed(error: String?) {
                val params = hashMapOf(
                    "ad_format" to "Native",
                    "is_network_connected" to NetworkUtils.isConnected(context).toString(),
                    "key" to configKey,
                    "network" to data.adNetwork,
                    "error" to (error ?: "")
                )
                context.let { ctx ->
                    val analytics = AnalyticsHelper(ctx).analyticsHolder.analytics
                    val bundle = params.let { map ->
                        android.os.Bundle().apply {
                            for ((key, value) in map) {
                                putString(key, value)
                            }
                        }
                    }
                    analytics.logEvent("ad_error", bundle)
                }
                
                // Example: with units A (enabled), B (disabled), C (enabled), a failure on A
                // removes it and C is tried; if C also fails, pickEnabled returns null and the
                // view is hidden.
                dataList.remove(data)
                loadIntoView(context, configKey, dataList, view, again)
            }
        })
    }

    /**
     * Checks, in order, that config exists and ads are enabled, that the key has a unit list, that
     * the list is non-empty, and that no ad is already cached for the key; the first failed check
     * reports to the callback, if any, and stops.
     */
    fun loadAd(context: Context, configKey: String, callback: RunOnceCallback?) {

        val appCfg = config.getConfig()
        if (appCfg != null && config.isEnabled) {

            val dataList: MutableList<AdUnitItem>? =
                if (configKey.isNotEmpty() && appCfg.units != null && appCfg.units!!.containsKey(configKey)) {
                    appCfg.units!![configKey]
                } else null

            if (dataList == null) {
                callback?.onFailure(NullPointerException("Load native on no ad config"))
                return
            }

            // Copies the configured list because the fallback chain removes units from the list it
            // is given.
            val finish = ArrayList(dataList!!)

            if (finish.isEmpty()) {
                callback?.onFailure(NullPointerException("Load native on no ad config"))
                return
            }

            if (loadedAds.containsKey(configKey)) {
                callback?.onFailure(IllegalStateException("load add error, Ads already loaded"))
                return
            }

            // CacheCallback stores the loaded ad under the key before the caller's callback sees
            // it.
            tryLoad(context, configKey, finish, CacheCallback(this, configKey, callback))
        } else {
            callback?.onFailure(NullPointerException("Load native on ad disabled"))
        }
    }

    /**
     * Same fallback chain as loadIntoView, but the result goes to the callback; an exhausted list
     * reports a failure instead of hiding anything.
     */
    fun tryLoad(
        context: Context,
        configKey: String,
        dataList: MutableList<AdUnitItem>,
        callback: ResultCallback<NativeAdProvider>?
    ) {

        val data = pickEnabled(dataList)
        if (data == null) {
            callback?.onFailure(NullPointerException("Ads unit is null"))
            return
        }
        val adapter = createAdapter(data)
        if (adapter == null) {
            dataList.remove(data)
            return tryLoad(context, configKey, dataList, callback)
        }

        adapter.createAd(context, object : AdLoadListener {
            override fun onAdLoaded(adProvider: NativeAdProvider) {
                callback?.onSuccess(adProvider)
            }

            override fun onAdFailed(error: String?) {
                // Network state and analytics use the loader's own context, while createAd uses
                // the context passed in.
                val params = hashMapOf(
                    "ad_format" to "Native",
                    "is_network_connected" to NetworkUtils.isConnected(this@NativeAdLoader.context).toString(),
                    "key" to configKey,
                    "network" to data.adNetwork,
                    "error" to (error ?: "")
                )
                this@NativeAdLoader.context.let { ctx ->
                    val analytics = AnalyticsHelper(ctx).analyticsHolder.analytics
                    val bundle = params.let { map ->
                        android.os.Bundle().apply {
                            for ((key, value) in map) {
                                putString(key, value)
                            }
                        }
                    }
                    analytics.logEvent("ad_error", bundle)
                }
                
                dataList.remove(data)
                tryLoad(context, configKey, dataList, callback)
            }
        })
    }

    /**
     * Shows a cached ad for the key if one exists, otherwise polls the cache every 100 ms;
     * starting from retryCount 0, after 31 waits of 100 ms, about 3.1 seconds, the call with
     * retryCount 31 loads straight into the view if the cache is still empty.
     */
    fun showWithRetry(
        context: Context,
        configKey: String,
        again: Boolean,
        view: NativeAdView,
        retryCount: Int
    ) {
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        val config = AdsConfigManager.instance!!
        val contains = config.isUnitEnabled(configKey)

        // Units the config does not enable for this key hide the view and stop here.
        if (!contains) {
            view.isGone = true
            return
        }

        if (loadedAds.containsKey(configKey)) {
            loadedAds[configKey]?.let {
                view.isVisible = true
                it.bindView(view)
                // Removing the ad after binding means each cached ad is shown only once.
                loadedAds.remove(configKey)
            }
            if (again) {
                loadAd(context, configKey, null)
            }
        } else if (retryCount > 30) {

            // No cached ad appeared in time, so load straight into the view
            val appCfg = this.config.getConfig()
            // Same config checks as loadAd, but each failure hides the view instead of reporting
            // an error.
            if (appCfg != null && this.config.isEnabled) {

                val dataList: MutableList<AdUnitItem>? =
                    if (configKey.isNotEmpty() && appCfg.units != null && appCfg.units!!.containsKey(configKey)) {
                        appCfg.units!![configKey]
                    } else null

                if (dataList == null) {
                    view.isVisible = false
                } else {
                    val finish = ArrayList(dataList!!)
                    if (finish.isEmpty()) {
                        view.isVisible = false
                    } else {
                        view.isVisible = true
                        loadIntoView(context, configKey, finish, view, again)
                    }
                }
            } else {
                view.isVisible = false
            }

        } else {

            // Polling stops when the context is a finishing or destroyed Activity; any other
            // context keeps polling until a cached ad appears or the retry limit is reached.
            view.postDelayed({
                if (!((context as? Activity)?.isFinishing ?: false) &&
                    !((context as? Activity)?.isDestroyed ?: false)
                ) {
                    showWithRetry(context, configKey, again, view, retryCount + 1)
                }
            }, 100)
        }
    }

}
