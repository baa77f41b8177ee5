package subscription

import androidx.lifecycle.ViewModel
import mini.moon.iapv4.ui.model.MiniSubscription
import mini.moon.iapv4.ui.model.Plan

/**
 * ViewModel for managing the state of the subscription screen.
 *
 * @property config The subscription configuration.
 */
class SubscriptionViewModel(val config: MiniSubscription) : ViewModel() {
    /**
     * The currently selected subscription plan.
     */
    var selectedPlan: Plan? = null
}
