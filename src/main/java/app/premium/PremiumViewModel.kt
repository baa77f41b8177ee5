/*
 * Decides whether the user counts as premium by combining the billing repository's purchase flow
 * with a flag cached in shared preferences. The constructor feeds both sources into a
 * MediatorLiveData through observer objects. updateState works out the combined value, pushes it
 * into a mediator and sets the ads enabled flag to match.
 */
package app.premium

import ads.config.AdsConfigManager
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseApplication
import app.base2.BaseFragment
import app.billing.BillingRepository
import app.ui.observers.CombinedObserver
import app.ui.observers.RemoveAdsObserver

class PremiumViewModel(billingRepository: BillingRepository) : BaseFragment() {

    /**
     * Purchase state for the "premium" product; its value is null until the flow first emits, so
     * readers treat null as not purchased.
     */
    val _premiumState = billingRepository.billingDataSource.isPurchased("premium")
        .asLiveData()

    companion object {
        // A true purchase value wins, while false or null falls back to the cached preference, so
        // purchase null with cached true still gives true; mediator.value must be set on the main
        // thread.
        @JvmStatic
        fun updateState(viewModel: PremiumViewModel, mediator: MediatorLiveData<Boolean>) {
            // Premium if the purchase says so or the cached flag is set
            val isPremium = if (viewModel._premiumState.value == true) {
                true
            } else {
                BaseApplication.instance!!
                    .getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                    .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
            }
            mediator.value = isPremium

            val app = BaseApplication.instance!!
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(app)
            }
            val manager = AdsConfigManager.instance!!
            // Ads stay enabled only for non-premium users
            manager.config?.configs?.enabled = !isPremium
        }
    }

    init {
        // Seeds a local source with the cached flag so the mediator has an input before billing
        // reports anything.
        val fromSharedPreferences =
            BaseApplication.instance!!
                .getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
        val premiumLiveDataLocal = MutableLiveData(
            fromSharedPreferences
        )
        val premiumLiveData = MediatorLiveData<Boolean>()
        premiumLiveData.addSource(
            _premiumState,
            RemoveAdsObserver(
                this,
                premiumLiveData,
                3
            )
        )
        premiumLiveData.addSource(premiumLiveDataLocal, CombinedObserver(this, premiumLiveData))
        billingRepository.observePurchased("premium").asLiveData()
    }


}
