/*
 * Checks one purchase request by taking the first value from observePurchased for the item's id. A
 * true result posts buyRequestEvent. Any other result posts buyErrorEvent and logs an error.
 */
package garmetra

import analytics.AnalyticsEvents
import app.base.BaseApplication
import kotlinx.coroutines.flow.first
import shop.coin.GetCoinItem

class RequestBuyCoinsCollector(
    private val viewModel: GarmeTraViewModel,
    private val request: GetCoinItem
) {

    suspend fun buy() {
        // first() suspends until the flow emits and is cancelled along with viewModelScope.
        val buyResult = viewModel.billingRepository.observePurchased(request.itemId).first()
        if (buyResult == true) {
            viewModel.buyRequestEvent.value = request
        } else {
            viewModel.buyErrorEvent.value = Unit
            AnalyticsEvents.logError(
                BaseApplication.instance!!,
                "on_buy_coins_error",
                "Can not purchase",
                null
            )
        }
    }
}
