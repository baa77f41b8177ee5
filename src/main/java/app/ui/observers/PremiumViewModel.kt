/*
 * Turns billing data into LiveData for the premium UI. It converts four price flows and four
 * purchase flows from BillingRepository and merges them in three lazy mediators. anyPremium is
 * true when any price flow holds true. premiumState combines that with a stored preference and
 * switches ads on or off. removeAdsState is true when a purchase exists but the premium state is
 * not true. Mediators recompute through RemoveAdsObserver, whose kind picks the update function,
 * and building removeAdsState first builds the premium chain.
 */
package app.ui.observers

import ads.config.AdsConfigManager
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseApplication
import app.base2.BaseFragment
import app.billing.BillingRepository
import event.EventLiveData
import mini.moon.iapv4.ui.model.MiniSubscription

class PremiumViewModel(val resources: Resources, val billingRepository: BillingRepository) : BaseFragment() {

    /**
     * checkNotNull throws IllegalStateException if the application instance is missing at
     * construction; otherwise the flag is true.
     */
    val billingEnabled: Boolean = run {
        checkNotNull(BaseApplication.instance)
        true
    }
    val subscriptionsEnabled: Boolean = run {
        checkNotNull(BaseApplication.instance)
        true
    }
    /**
     * PremiumHost observes this with ActivityLaunchObserver.
     */
    val subscriptionEvent = EventLiveData<MiniSubscription>()

    object AnyPremiumState {

        fun updateAnyPremium(anyPremium: MediatorLiveData<Boolean>, viewModel: PremiumViewModel) {
            // Comparing with == true counts null as false: weekly null and monthly true gives
            // true, and all four null gives false.
            anyPremium.value = viewModel.weeklyPrice.value == true
                    || viewModel.monthlyPrice.value == true
                    || viewModel.yearlyPrice.value == true
                    || viewModel.premiumPrice.value == true
        }
    }

    /**
     * Each price stream uses asLiveData, which collects the flow only while the LiveData is
     * observed.
     */
    val weeklyPrice by lazy {
        billingRepository.billingDataSource.skuFlow("premium_weekly").asLiveData()
    }

    val monthlyPrice by lazy {
        billingRepository.billingDataSource.skuFlow("premium_monthly").asLiveData()
    }

    val yearlyPrice by lazy {
        billingRepository.billingDataSource.skuFlow("premium_yearly").asLiveData()
    }

    val premiumPrice by lazy {
        if(billingEnabled)
            billingRepository.billingDataSource.skuFlow("premium").asLiveData()
        else
            MutableLiveData(false)
    }

    /**
     * Each source recomputes all four flags with kind 1, so a change to any one price refreshes
     * the result.
     */
    val anyPremium: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(weeklyPrice, RemoveAdsObserver(this, this@PremiumViewModel, 1))
            addSource(monthlyPrice, RemoveAdsObserver(this, this@PremiumViewModel, 1))
            addSource(yearlyPrice, RemoveAdsObserver(this, this@PremiumViewModel, 1))
            addSource(premiumPrice, RemoveAdsObserver(this, this@PremiumViewModel, 1))
        }
    }

    /**
     * Reads the stored flag once, on first access; later changes to the preference file do not
     * reach this LiveData.
     */
    val storedPremium: MutableLiveData<Boolean> by lazy {
        val context = BaseApplication.instance!!
        MutableLiveData(
            context.getSharedPreferences("AppBillingHelper", 0)
                .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
        )
    }

    object PremiumCombinedState {

        fun updatePremiumState(premiumState: MediatorLiveData<Boolean>, viewModel: PremiumViewModel) {
            // A true anyPremium wins. Otherwise the stored flag is read fresh, so anyPremium null
            // and a stored true still gives true.
            val premiumAccount = if (viewModel.anyPremium.value != true) {
                val context = BaseApplication.instance!!
                context.getSharedPreferences("AppBillingHelper", 0).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
            } else {
                true
            }
            premiumState.value = premiumAccount
            val context = BaseApplication.instance!!
            // Creates the shared AdsConfigManager if none exists yet.
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(context)
            }
            val manager = AdsConfigManager.instance!!
            // Ads stay on only for accounts without premium
            manager.config?.configs?.enabled = !premiumAccount
        }
    }

    /**
     * JvmName keeps this private getter from clashing with getPremiumState() on the JVM.
     */
    @get:JvmName("premiumStateLazy")
    private val premiumState: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            // Both sources recompute with kind 2, so a change to either one reruns
            // updatePremiumState and the ad switch.
            addSource(anyPremium, RemoveAdsObserver(this, this@PremiumViewModel, 2))
            addSource(storedPremium, RemoveAdsObserver(this@PremiumViewModel, this, 2))
        }
    }

    /**
     * One purchase stream per product id, used only by removeAdsState.
     */
    val weeklyPurchased by lazy {
        billingRepository.observePurchased("premium_weekly").asLiveData()
    }

    val monthlyPurchased by lazy {
        billingRepository.observePurchased("premium_monthly").asLiveData()
    }

    val yearlyPurchased by lazy {
        billingRepository.observePurchased("premium_yearly").asLiveData()
    }

    val lifetimePurchased by lazy {
        if(billingEnabled)
            billingRepository.observePurchased("premium").asLiveData()
        else
            MutableLiveData(false)
    }
    object RemoveAdsState {

        fun updateRemoveAds(removeAds: MediatorLiveData<Boolean>, viewModel: PremiumViewModel) {
            // A purchase counts only while the premium state is not true: yearly true and premium
            // null gives true, yearly true and premium true gives false.
            removeAds.value =
                (viewModel.weeklyPurchased.value == true
                        || viewModel.monthlyPurchased.value== true
                        || viewModel.yearlyPurchased.value == true
                        || viewModel.lifetimePurchased.value == true)
                        && viewModel.getPremiumState().value != true
        }
    }

    /**
     * Same JvmName reason as premiumStateLazy, for getRemoveAdsState().
     */
    @get:JvmName("removeAdsStateLazy")
    private val removeAdsState: MediatorLiveData<Boolean> by lazy {
            MediatorLiveData<Boolean>().apply {
            addSource(weeklyPurchased, RemoveAdsObserver(this, this@PremiumViewModel, 0))
            addSource(monthlyPurchased, RemoveAdsObserver(this, this@PremiumViewModel, 0))
            addSource(yearlyPurchased, RemoveAdsObserver(this, this@PremiumViewModel, 0))
            addSource(lifetimePurchased, RemoveAdsObserver(this, this@PremiumViewModel, 0))
            // With the premium state as a source, removeAds is recomputed whenever premium
            // changes, not only when a purchase does.
            addSource(getPremiumState(), RemoveAdsObserver(this, this@PremiumViewModel, 0))
        }
    }

    fun getPremiumState(): MediatorLiveData<Boolean> {
        return premiumState
    }

    /**
     * Returned as LiveData, so callers cannot set the value.
     */
    fun getRemoveAdsState(): LiveData<Boolean> {
        return removeAdsState
    }
}
