/*
 * Grants the daily coin reward at most once per local calendar date. It emits true after adding
 * coins, and false when the feature is off or today's date is already stored.
 */
package app.core.repo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import app.prefs.PrefsBase.Companion.readString

/**
 * Daily reward collector
 * @param miniCoinRepo coin data source, handles coin data operations
 * */
internal suspend fun FlowCollector<Boolean>.collectDailyReward(
    miniCoinRepo: MiniCoinRepo,
) {
    if (miniCoinRepo.coreRemoteConfigRepo.isCoinDailyRewardDisabled()) {
        emit(false)
        return
    }
    val now = System.currentTimeMillis()
    // The date key follows the device clock and time zone, so 23:59 and 00:01 the next day give
    // different keys.
    val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(now))
    val lastSaved = readString(miniCoinRepo.coreSharedPreferences, "pref_coin_daily_reward_date")
    if (date == lastSaved) {
        emit(false)
        return
    }
    miniCoinRepo.coreSharedPreferences.preferences.edit()
        .putString("pref_coin_daily_reward_date", date).apply()
    miniCoinRepo.addCoins(miniCoinRepo.coreRemoteConfigRepo.coinDailyRewardAmount)
    emit(true)
}
