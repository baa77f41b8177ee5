/*
 * Implements AdsConfig on top of a remote config reader. Most members return one remote boolean by
 * key, while developerId and the coin settings fall back to local values when the remote one is
 * blank or not positive. Each read of coinsConfig builds a new cold flow. That flow takes its JSON
 * from remote config, or else from a bundled asset named by AdConfigHolder, and parses it with
 * Gson. It then filters or prices each item through AdsConfigManager and BillingRepository. The
 * result is wrapped by toDataState, and any failure other than cancellation is logged and replaced
 * by a single ad item.
 */
package app.core.repo

import android.content.Context
import ads.AdConfigHolder
import ads.config.AdsConfigManager
import app.billing.BillingRepository
import app.config.ConfigReader
import app.datastate.flow.toDataState
import analytics.AnalyticsEvents
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import mini.moon.core.R
import shop.coin.GetCoinItem
import shop.coin.GetCoinsConfig
import shop.coin.ItemType

internal class CoreRemoteConfigRepoImpl(
    private val applicationContext: Context,
    private val remoteConfig: ConfigReader,
    private val billingRepository: BillingRepository
) : AdsConfig {

    /**
     * A blank remote value counts as unset, so a remote value of "  " yields the bundled string
     * resource instead.
     */
    override val developerId: String
        get() {
            return remoteConfig.readString("developer_id")
                .ifBlank { null }
                ?: applicationContext.getString(R.string.developer_id)
        }

    /**
     * Each flag getter reads one remote boolean by key with no local fallback in this class, so it
     * returns whatever the reader gives for that key.
     */
    override fun isLanguageFirstOpenEnabled(): Boolean {
        return remoteConfig.readBoolean("is_enabled_language_first_open")
    }

    override fun isLanguageAllTimeEnabled(): Boolean {
        return remoteConfig.readBoolean("is_enabled_language_all_time")
    }

    override fun isIntroductionFirstOpenEnabled(): Boolean {
        return remoteConfig.readBoolean("is_enabled_introduction_first_open")
    }

    override fun isIntroductionAllTimeEnabled(): Boolean {
        return remoteConfig.readBoolean("is_enabled_introduction_all_time")
    }

    override fun isMoreAppsEnabled(): Boolean {
        return remoteConfig.readBoolean("is_enabled_more_apps")
    }

    override fun isPremiumDisabled(): Boolean {
        return remoteConfig.readBoolean("is_disabled_premium")
    }

    override fun isRecommendationBottomSheetEnabled(): Boolean {
        return remoteConfig.readBoolean("is_enabled_recommendation_bottom_sheet")
    }

    override fun isInternalMoreAppsEnabled(): Boolean {
        return remoteConfig.readBoolean("is_enabled_internal_more_apps")
    }

    override fun isCoinDailyRewardDisabled(): Boolean {
        return remoteConfig.readBoolean("is_disabled_coin_daily_reward")
    }

    // Falls back to a single ad item when no config is available or loading it fails
    override val coinsConfig
        get() = flow<GetCoinsConfig> {
            try {
                // The source order is non-blank remote JSON, then the asset file, then an empty
                // string, which leads to the fallback item below.
                val string = remoteConfig.readString("get_coins_config").ifBlank { null }
                    ?: readAssetConfig()
                    ?: ""

                if (string.isBlank()) {
                    val fallback = GetCoinsConfig(
                        listOf(
                            GetCoinItem(
                                id = "coin_0",
                                iconUrl = "https://drive.google.com/uc?export=download&id=FILE_ID_PLACEHOLDER",
                                amount = 1,
                                bonus = 0,
                                price = "",
                                type = ItemType.AD,
                            )
                        )
                    )
                    // A missing config emits the same single ad item as the error path but logs
                    // nothing.
                    emit(fallback)
                } else {
                    val source = Gson().fromJson(string, GetCoinsConfig::class.java)
                    // mapNotNull drops items whose branch yields null, and the rest keep their
                    // source order. An empty parsed list emits an empty config, not the fallback.
                    val items = source.items.mapNotNull { item ->
                        when (item.type) {
                            ItemType.AD -> {
                                // Creates the shared AdsConfigManager on first use, so
                                // isUnitEnabled can be asked even if nothing created it earlier.
                                if (AdsConfigManager.instance == null) {
                                    AdsConfigManager.instance = AdsConfigManager(applicationContext)
                                }
                                val isEnabled = AdsConfigManager.instance!!
                                    .isUnitEnabled("reward_coin")
                                if (isEnabled) {
                                    item
                                } else {
                                    null
                                }
                            }

                            ItemType.UNSUPPORTED -> null

                            else -> {
                                // first() suspends until each billing flow emits once, so the
                                // config is emitted only after every non-ad item has been checked.
                                // When the first purchase state is true, a non-blank store price
                                // replaces the JSON price; in every other case the item keeps its
                                // JSON price.
                                val available = billingRepository.observePurchased(item.itemId)
                                    .first()
                                if (available) {
                                    val price = billingRepository.skuStateFlow(item.itemId).first()
                                    if (!price.isNullOrBlank()) {
                                        item.copy(price = price)
                                    } else {
                                        item
                                    }
                                } else {
                                    item
                                }
                            }
                        }
                    }
                    emit(GetCoinsConfig(items))
                }
            } catch (e: Throwable) {
                // A collector that stops (first(), a cancelled scope) aborts emit; that is no failure.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // One event name covers parse errors, asset read errors and billing flow failures
                // alike.
                AnalyticsEvents.logException(
                    applicationContext,
                    "on_get_coins_config_error",
                    e,
                    null
                )
                val fallback = GetCoinsConfig(
                    listOf(
                        GetCoinItem(
                            id = "coin_0",
                            iconUrl = "https://drive.google.com/uc?export=download&id=FILE_ID_PLACEHOLDER",
                            amount = 1,
                            bonus = 0,
                            price = "",
                            type = ItemType.AD,
                        )
                    )
                )
                emit(fallback)
            }
        }.toDataState()

    // Reads the bundled default coins config, if an asset file is configured
    private fun readAssetConfig(): String? {
        // Returns null when no asset name is set, which lets the caller reach the empty-string
        // case. An open or read error propagates into the coins flow's catch.
        val fileName = AdConfigHolder.config!!.provideDefaultGetCoinsConfig
        if (fileName.isNullOrBlank()) return null
        return applicationContext.assets.open(fileName).bufferedReader().use { it.readText() }
    }

    override val coinDailyRewardAmount: Int
        get() {
            // Zero or negative values give 1, so remote 5 gives 5 and remote 0 gives 1.
            val value = remoteConfig.readLong("coin_daily_reward_amount").takeIf { it > 0L }
            return value?.toInt() ?: 1
        }
}
