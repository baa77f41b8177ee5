package subscription

import androidx.lifecycle.ViewModel as a1_2
import mini.moon.iapv4.ui.model.MiniSubscription
import mini.moon.iapv4.ui.model.Plan

/**
 * ViewModel for managing the state of the subscription screen.
 *
 * @property config The subscription configuration.
 */
class SubscriptionViewModel(val config: MiniSubscription) : a1_2() {
    /**
     * The currently selected subscription plan.
     */
    var selectedPlan: Plan? = null
}
