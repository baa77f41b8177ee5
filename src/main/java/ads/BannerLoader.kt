/*
 * Loads a banner ad by waterfall. loadBannerInto reads the unit list for configKey, hides the
 * container when ads are off or no unit is enabled, and passes a copy of the list to loadFromList.
 * loadFromList tries the first enabled unit by mapping its network to a provider factory. The unit
 * is dropped and the next one tried when its network is unknown or disabled, or when
 * BannerCallback reports a message. The container is hidden once no enabled unit remains.
 */
package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.BannerAdProvider as AdManagerBannerProvider
import ads.config.AdUnitItem
import ads.config.AdsConfigManager
import ads.mediation.BannerAdProvider
import ads.max.MaxBannerProvider
import ads.startapp.StartAppBannerFactory
import app.ads.pangle.PangleBannerProvider
import ads2.AppodealBanner
import app.ads2.AdViewFactory
import java.util.Locale

class BannerLoader(private val context: Context) {

    fun loadFromList(
        activity: Activity,
        configKey: String,
        ads: MutableList<AdUnitItem>,
        container: ViewGroup,
        fitToWidth: Boolean,
        placement: Int
    ) {
        // Disabled units stay in the list but are skipped; only enabled ones are ever removed.
        val currentAd = ads.firstOrNull {
            it.enable
        }

        // Each retry removes one unit, so the recursion ends after at most one step per unit; for
        // [disabled A, enabled B with unknown network], B is removed and the container is hidden.
        if (currentAd == null) {
            container.visibility = View.GONE
            return
        }

        // Matches the adNetwork string against AdNetwork2 labels, ignoring case; a null or
        // unmatched name gives null, which leads to the else branch.
        val network = currentAd.adNetwork?.let {
            AdNetwork2.entries.firstOrNull { adNetwork ->
                adNetwork.label.lowercase(Locale.getDefault()) == it.lowercase(
                    Locale.getDefault()
                )
            }
        }

        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        // A null disabledNetworks counts as nothing disabled, because each check below uses !=
        // true.
        val disabledNetworks = AdsConfigManager.instance!!.getConfig()?.configs?.disabledNetworks

        val adUnitId = currentAd.adUnit

        val typeFactory: AdViewFactory? = when {
            // In debug builds, a fixed unit id replaces the configured one for ADMOB and
            // AD_MANAGER only; both checks require AdConfigHolder.config to be set.
            network == AdNetwork2.ADMOB && disabledNetworks?.contains(AdNetwork2.ADMOB) != true -> {
                BannerAdProvider(
                    if (AdConfigHolder.config!!.isDebug) {
                        "ca-app-pub-3940256099942544/2014213617"
                    } else {
                        adUnitId
                    },
                )
            }

            network == AdNetwork2.STARTIO && disabledNetworks?.contains(AdNetwork2.STARTIO) != true -> {
                // The adUnit value is not used for this network.
                StartAppBannerFactory()
            }

            network == AdNetwork2.APP_LOVIN && disabledNetworks?.contains(AdNetwork2.APP_LOVIN) != true -> {
                MaxBannerProvider(adUnitId)
            }

            network == AdNetwork2.AD_MANAGER && disabledNetworks?.contains(AdNetwork2.AD_MANAGER) != true -> {
                AdManagerBannerProvider(
                    if (AdConfigHolder.config!!.isDebug) {
                        "/6499/example/banner"
                    } else {
                        adUnitId
                    },
                )
            }

            network == AdNetwork2.PAG && disabledNetworks?.contains(AdNetwork2.PAG) != true -> {
                PangleBannerProvider(adUnitId)
            }

            network == AdNetwork2.APPODEAL && disabledNetworks?.contains(AdNetwork2.APPODEAL) != true -> {
                AppodealBanner(adUnitId)
            }

            else -> {
                null
            }
        }

        // Moves to the next unit synchronously when no provider applies.
        if (typeFactory == null) {
            ads.remove(currentAd)
            loadFromList(activity, configKey, ads, container, fitToWidth, placement)
            return
        }

        // BannerCallback gets the same list instance, so a later failure continues from the list's
        // current state.
        val view = typeFactory.createAdView(
            activity,
            container,
            BannerCallback(
                ads,
                currentAd,
                this,
                activity,
                configKey,
                container,
                fitToWidth,
                placement
            ),
            fitToWidth,
            placement
        )

        // A null view leaves the container's existing children in place; the callback can still
        // advance the waterfall.
        if (view != null) {
            container.removeAllViews()
            container.addView(view)
        }
    }

    fun loadBannerInto(
        activity: FragmentActivity,
        container: FrameLayout,
        configKey: String,
        fitToWidth: Boolean,
        placement: Int
    ) {
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(activity)
        }
        val data = AdsConfigManager.instance!!.getConfig()
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(activity)
        }
        val config = AdsConfigManager.instance!!

        if (!config.isEnabled() || data == null) {
            container.visibility = View.GONE
            return
        }

        // An empty configKey or a key missing from the units map gives null, and the container is
        // hidden.
        val ads = if (configKey.isNotEmpty() && data.units?.containsKey(configKey) == true) {
            data.units?.get(configKey)
        } else {
            null
        }

        if (ads == null) {
            container.visibility = View.GONE
            return
        }

        // Later removals change only this copy, never the list held in the config.
        val cloneAds = mutableListOf<AdUnitItem>().apply {
            addAll(ads)
        }

        val hasOnlineAd = cloneAds.isNotEmpty() && cloneAds.firstOrNull {
            it.enable
        } != null

        if (!hasOnlineAd) {
            container.visibility = View.GONE
            return
        }

        // The container is made visible before loading starts, and loadFromList hides it again if
        // every unit fails.
        container.visibility = View.VISIBLE

        loadFromList(
            activity,
            configKey,
            cloneAds,
            container,
            fitToWidth,
            placement
        )
    }
}
