package billing.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/** Holds the formatted price of one subscription, as BillingFlowViewModelFactory wires it. */
class BillingFlowViewModel : ViewModel() {
    var price: LiveData<String>? = null
}
