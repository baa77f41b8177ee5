/*
 * Loads an interstitial by walking an ordered list of ad units as a waterfall. loadAd takes the
 * first enabled unit, maps its network name to a presenter and starts a load, and a nested
 * listener handles the result. A unit that fails is removed from the caller's list and loadAd runs
 * again, so the list shrinks until a unit loads or none is left. In each attempt a fresh
 * AtomicBoolean lets only the first of load, error or timeout act.
 */
package ads

import app.ads.InterstitialAdProvider.InterstitialAdFactory
import ads.config.AdUnitItem
import ads.config.AdsConfigManager
import ads.max.MaxInterstitial
import ads.startapp.StartAppInterstitial
import ads2.AppodealInterstitial
import analytics.AnalyticsHelper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import ads.mediation.InterstitialAdProvider
import app.ads.pangle.PangleInterstitialProvider
import app.ads2.DialogCallback
import app.ads2.ShowablePresenter
import network.NetworkUtils
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class WaterfallLoader(
    val context: Context,
) {
    /**
     * Reuses the shared AdsConfigManager, creating and storing one the first time it is needed.
     */
    val config = AdsConfigManager.instance ?: AdsConfigManager(context).also { AdsConfigManager.instance = it }

    // Tries the enabled networks in order; a failure or a timeout moves on to the next one.
    fun loadAd(
        activity: Activity?,
        key: String,
        networks: MutableList<AdUnitItem>?,
        adState: InterstitialAdManager,
        onDone: Runnable?,
        loadedCallback: Runnable?
    ) {
        // Disabled units are never removed, only skipped, so each call skips them again.
        val unit = networks?.firstOrNull { it.enable }
        // A null list, an empty list or a list with every unit disabled ends the waterfall: both
        // callbacks run and no ad is shown.
        if (unit == null) {
            onDone?.run()
            loadedCallback?.run()
            return
        }
        val unitAdNetwork = unit.adNetwork
        // Compares unit.adNetwork with each AdNetwork2 label, ignoring case under the default
        // locale. A null name or no match leaves network null.
        val network = unitAdNetwork?.let {
            AdNetwork2.entries.find { it2 ->
                it2.label.lowercase(Locale.getDefault()) == unitAdNetwork.lowercase(Locale.getDefault())
            }
        }
        val config = AdsConfigManager.instance ?: AdsConfigManager(context).also { AdsConfigManager.instance = it }
        val config2 = config.getConfig()
        val disabledNetworks = config2?.configs?.disabledNetworks

        val unitId = unit.adUnit
        // A network that is listed in disabledNetworks falls through to the else branch, just as
        // an unmatched network does.
        val presenter: ShowablePresenter? = when {
            network == AdNetwork2.ADMOB && (disabledNetworks == null || !disabledNetworks.contains(
                AdNetwork2.ADMOB
            )) -> {
                // In debug mode a fixed unit id replaces the configured one. This line throws if
                // AdConfigHolder.config was never set.
                if (AdConfigHolder.config!!.isDebug) {
                    InterstitialAdProvider("ca-app-pub-3940256099942544/1033173712")
                } else {
                    InterstitialAdProvider(unitId)
                }
            }

            network == AdNetwork2.STARTIO && (disabledNetworks == null || !disabledNetworks.contains(
                AdNetwork2.STARTIO
            )) -> {
                StartAppInterstitial()
            }

            network == AdNetwork2.APP_LOVIN && (disabledNetworks == null || !disabledNetworks.contains(
                AdNetwork2.APP_LOVIN
            )) -> {
                MaxInterstitial(unitId)
            }

            network == AdNetwork2.AD_MANAGER && (disabledNetworks == null || !disabledNetworks.contains(
                AdNetwork2.AD_MANAGER
            )) -> {
                InterstitialAdFactory.create(unitId)
            }

            network == AdNetwork2.PAG && (disabledNetworks == null || !disabledNetworks.contains(
                AdNetwork2.PAG
            )) -> {
                PangleInterstitialProvider(unitId)
            }

            network == AdNetwork2.APPODEAL && (disabledNetworks == null || !disabledNetworks.contains(
                AdNetwork2.APPODEAL
            )) -> {
                AppodealInterstitial(unitId)
            }
            else -> {
                null
            }
        }
        // Removing the unit from the caller's list keeps the recursion from picking the same unit
        // again, so the next unit is tried at once.
        if (presenter == null) {
            networks?.remove(unit)
            loadAd(activity, key, networks, adState, onDone, loadedCallback)
            return
        }
        val isFinished = AtomicBoolean()
        presenter.present(
            activity!!,
            WaterfallListener(
                isFinished,
                loadedCallback,
                this,
                activity,
                adState,
                onDone,
                key,
                unit,
                networks,
            )
        )
        // If neither a load nor an error has claimed this attempt by the deadline, the waterfall
        // stops and both callbacks run. Later results from this presenter are then ignored.
        val waterfallTimeout = Runnable {
            if (isFinished.compareAndSet(false, true)) {
                loadedCallback?.run()
                onDone?.run()
            }
        }
        // Handler() binds to the Looper of the current thread, so loadAd must run on a thread that
        // has one.
        val handler = Handler()
        val config3 = this.config.getConfig()
        // The config gives the timeout in seconds and falls back to 30 when the value is missing.
        // For example, 30 becomes 30000 ms.
        val timeout = (config3?.configs?.timeout ?: 30) * 1000L
        handler.postDelayed(waterfallTimeout, timeout)
    }

    private class WaterfallListener(
        private val isFinished: AtomicBoolean,
        private val loadedCallback: Runnable?,
        private val loader: WaterfallLoader,
        private val activity: Activity?,
        private val adState: InterstitialAdManager,
        private val onDone: Runnable?,
        private val key: String,
        private val unit: AdUnitItem,
        private val networks: MutableList<AdUnitItem>?,
    ) :
        DialogCallback {
        /**
         * Called on a load error. The ad_error event is logged before the flag is checked, so an
         * error that arrives after a timeout is still recorded.
         */
        override fun onMessage(message: String?) {
            val map = hashMapOf(
                Pair("ad_format", "Interstitial"),
                Pair("is_network_connected", NetworkUtils.isConnected(activity).toString()),
                Pair("key", key),
                Pair("network", unit.adNetwork),
                Pair("error", message ?: ""),
            )
            if (activity != null) {
                val analytics = AnalyticsHelper(activity).analyticsHolder.analytics
                val bundle = Bundle()
                for (entry in map.entries) {
                    bundle.putString(entry.key, entry.value)
                }
                analytics.logEvent("ad_error", bundle)
            }
            // The waterfall moves on only if this attempt was still open. An earlier attempt's
            // pending timeout finds its own flag already set and does nothing.
            if (!isFinished.compareAndSet(false, true))
                return
            networks?.remove(unit)
            loader.loadAd(activity, key, networks, adState, onDone, loadedCallback)
        }

        /**
         * A load is ignored if the timeout or an error has already closed this attempt.
         */
        override fun onLoaded(presenter: ShowablePresenter?) {
            if (!isFinished.compareAndSet(false, true))
                return
            // loadedCallback runs here, but onDone is left to ShowCallback, which runs it on end
            // or error. With a null presenter, onDone is not run from this method.
            loadedCallback?.run()
            if (presenter != null) {
                val showCallback = ShowCallback(onDone, adState, loader)
                presenter.dismiss(activity!!, showCallback)
            }
        }
    }
}
