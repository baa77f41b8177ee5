/*
 * Handles a tap on a coin item by logging it, storing the item as the view model's pendingPurchase
 * and then branching on its type. IAP items start a buy in the view model's scope, AD items open a
 * reward suggestion whose result comes back through rewardLauncher, and UNSUPPORTED items clear
 * the pending purchase.
 */
package mini.moon.core.presentation.ui.coin.main

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHelper
import app.rewarded.RewardedAdsHelper
import garmetra.RequestBuyCoinsCollector
import kotlinx.coroutines.launch
import mini.moon.ads.rewarded.model.MiniRewardRequest
import mini.moon.core.R
import shop.coin.GetCoinItem
import shop.coin.ItemType

class CoinItemClickHandler(private val receiver: MiniGarmeTraActivity) : (GetCoinItem) -> Unit {

    override fun invoke(item: GetCoinItem): Unit = with(receiver) {
        // laporkan klik item
        val params = item.toAnalyticsParams()
        val tracker = AnalyticsHelper(this).analyticsHolder
        val bundle = Bundle()
        // Each parameter is copied into the bundle as a string, and a later duplicate key
        // overwrites an earlier one.
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        tracker.analytics.logEvent("click_get_coin_item", bundle)

        // This is set before the branch, so IAP and AD leave the item pending and only UNSUPPORTED
        // resets it to null.
        viewModel.pendingPurchase = item
        when (item.type) {
            ItemType.IAP -> {
                // The coroutine runs in viewModelScope, so the buy continues after this handler
                // returns but is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { RequestBuyCoinsCollector(viewModel, item).buy() }
            }

            ItemType.AD -> {
                // The title and message use the plural strings only when totalAmount is above 1,
                // so 3 gives the plural form while 1 or 0 gives the singular.
                RewardedAdsHelper.showRewardSuggestion(
                    this,
                    supportFragmentManager,
                    this,
                    MiniRewardRequest(
                        "coin",
                        "reward_coin",
                        if (item.totalAmount > 1) getString(
                            R.string.common_get_free_coins,
                            item.totalAmount
                        )
                        else getString(R.string.common_get_free_coin, item.totalAmount),
                        if (item.totalAmount > 1) getString(
                            R.string.common_get_coins_message,
                            item.totalAmount
                        )
                        else getString(R.string.common_get_coin_message, item.totalAmount),
                        false
                    ),
                    rewardLauncher,
                    null
                )
            }

            ItemType.UNSUPPORTED -> {
                viewModel.pendingPurchase = null
            }
            else -> {}
        }
    }

}
