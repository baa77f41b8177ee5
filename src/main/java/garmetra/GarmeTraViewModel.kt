/*
 * Gives the UI the item list, the balance and one-shot events. The init block starts three
 * collectors in viewModelScope. The config flow drives the loading flag and the list. Each
 * purchase emission credits pendingPurchase if its itemId is present, then clears it. The
 * daily-reward flow fires dailyRewardEvent. A purchase is credited only if pendingPurchase is set
 * before the matching purchase emission arrives.
 */
package garmetra

import android.os.Bundle
import analytics.AnalyticsHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.billing.BillingRepository
import app.core.repo.AdsConfig
import app.core.repo.MiniCoinRepo
import app.datastate.flow.DataState
import app.launch.NetworkViewModel
import event.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import shop.coin.GetCoinItem
import shop.coin.GetCoinsConfig

class GarmeTraViewModel(
    coreRemoteConfigRepo: AdsConfig,
    private val coinRepo: MiniCoinRepo,
    val billingRepository: BillingRepository,
) : NetworkViewModel() {

    private val coinsLiveData = MutableLiveData<GetCoinsConfig>()
    /**
     * Emits only after a successful config has been stored in coinsLiveData.
     */
    val coinsState = coinsLiveData.map { it.items }
    /**
     * Only one purchase is tracked at a time, and any purchases emission clears it.
     */
    var pendingPurchase: GetCoinItem? = null
    val buyRequestEvent = EventLiveData<GetCoinItem>()
    val buyErrorEvent = EventLiveData<Unit>()
    val purchasedEvent = EventLiveData<GetCoinItem>()
    val dailyRewardEvent = EventLiveData<Unit>()
    val coinsFlow = coinRepo.balance.asLiveData()

    init {
        viewModelScope.launch {
            coreRemoteConfigRepo.coinsConfig
                .flowOn(Dispatchers.IO)
                .collect { state ->
                    setLoading(state is DataState.Loading<*>)
                    state.onSuccess {
                        coinsLiveData.value = it
                    }
                }
        }

        viewModelScope.launch {
            billingRepository.billingDataSource.purchases.collect {
                // Inside apply, itemId and totalAmount come from the pending item. When nothing is
                // pending, the emission is ignored.
                pendingPurchase?.apply {
                    if (it.contains(itemId)) {
                        coinRepo.addCoins(totalAmount)
                        purchasedEvent.value = this
                        // Throws if the application instance has not been set.
                        val app = BaseApplication.instance!!
                        val params = toAnalyticsParams()
                        val analytics = AnalyticsHelper(app).analyticsHolder
                        val bundle = Bundle()
                        for ((key, value) in params.entries) {
                            bundle.putString(key, value)
                        }
                        analytics.analytics.logEvent("on_buy_coins_success", bundle)
                    }
                    // This runs even when the id was not in the list, so a non-matching emission
                    // drops the pending item without crediting it.
                    pendingPurchase = null
                }
            }
        }

        viewModelScope.launch {
            coinRepo.processDailyReward().flowOn(Dispatchers.IO)
                .collect { isAdded ->
                    if (isAdded) dailyRewardEvent.value = Unit
                }
        }
    }

    fun requestBuyCoins(item: GetCoinItem) {
        viewModelScope.launch {
            RequestBuyCoinsCollector(this@GarmeTraViewModel, item).buy()
        }
    }
}
