/*
 * Keeps the coin balance in preferences, mirrors it in a state flow, and starts the daily reward
 * check on request.
 */
package app.core.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.prefs2.MiniCorePreferences

class MiniCoinRepo(
    val coreSharedPreferences: MiniCorePreferences,
    val coreRemoteConfigRepo: AdsConfig
) {
    val balance = MutableStateFlow(
        0.coerceAtLeast(
            coreSharedPreferences.preferences.getInt(
                "pref_coin_balance",
                0
            )
        )
    )

    fun addCoins(amount: Int) {
        // Reads the stored value rather than balance and clamps both old and new values at zero,
        // so stored 3 plus -5 saves 0.
        val oldValue = 0.coerceAtLeast(coreSharedPreferences.preferences.getInt("pref_coin_balance", 0))
        val newValue =
            0.coerceAtLeast(oldValue + amount)
        coreSharedPreferences.preferences.edit().putInt("pref_coin_balance", newValue).apply()
        balance.value = newValue
    }

    fun processDailyReward(): Flow<Boolean> = flow {
        collectDailyReward(this@MiniCoinRepo)
    }
}
