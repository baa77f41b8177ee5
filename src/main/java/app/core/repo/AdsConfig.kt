/*
 * Declares the remote-config reads that core screens use: a developer id, on/off flags per screen
 * and feature, the daily coin reward amount, and the coin shop config, which arrives as a flow of
 * DataState rather than a plain value.
 */
package app.core.repo

import app.datastate.flow.DataState
import kotlinx.coroutines.flow.Flow
import shop.coin.GetCoinsConfig

/**
 * Remote flags and values of the core screens (implemented by CoreRemoteConfigRepoImpl).
 */
interface AdsConfig {
    val developerId: String
    fun isLanguageFirstOpenEnabled(): Boolean
    fun isLanguageAllTimeEnabled(): Boolean
    fun isIntroductionFirstOpenEnabled(): Boolean
    fun isIntroductionAllTimeEnabled(): Boolean
    fun isMoreAppsEnabled(): Boolean
    fun isPremiumDisabled(): Boolean
    fun isRecommendationBottomSheetEnabled(): Boolean
    fun isInternalMoreAppsEnabled(): Boolean
    fun isCoinDailyRewardDisabled(): Boolean
    val coinsConfig: Flow<DataState<GetCoinsConfig>>
    val coinDailyRewardAmount: Int
}
