/*
 * Turns each purchase the billing data source emits into a one-shot Unit event on purchaseSuccess.
 */
package billing.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventLiveData
import kotlinx.coroutines.launch
import mini.moon.iapv4.BillingDataSource

class BillingViewModel(
    val billingDataSource: BillingDataSource
) : ViewModel() {

    val purchaseSuccess = EventLiveData<Unit>()
    // The premium hosts watch the same purchase events under this name.
    val state: EventLiveData<Unit> get() = purchaseSuccess

    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            billingDataSource.purchaseFlow.collect {
                purchaseSuccess.value = Unit
            }
        }
    }
}
