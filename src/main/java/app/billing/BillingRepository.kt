/*
 * Keeps a premium flag in step with the purchase state of the SKUs chosen by billingType. At
 * construction it starts collecting their isPurchased flows on ApplicationScope, and each combined
 * value goes to onPurchaseStateChanged, which stores it in shared preferences and switches ads off
 * for buyers. purchaseSku starts a billing flow through billingDataSource, and observePurchased
 * and skuStateFlow build per-SKU flows from its skuDetailsFlows and skuStateFlows maps.
 */
package app.billing

import ads.config.AdsConfigManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.coroutine.ApplicationScope
import app.coroutine.launch
import billing.BillingType
import billing2.CanPurchaseContinuation
import billing2.SkuPriceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import mini.moon.iapv4.BillingDataSource

class BillingRepository(
    @JvmField val context: Context,
    @JvmField val billingType: BillingType,
    @JvmField val billingDataSource: BillingDataSource
) {

    companion object {
        /**
         * Filled by the companion init below with coin_1 through coin_10, in that order.
         */
        @JvmField
        val coinSkus = ArrayList<String>(10)
        @JvmField
        val premiumSkus = arrayOf("premium")
        @JvmField
        val subscriptionSkus = arrayOf("premium_weekly", "premium_monthly", "premium_yearly")

        init {
            for (i in 1..10) {
                coinSkus.add("coin_$i")
            }
        }

        @JvmField
        var initialized = false
    }

    init {

        ApplicationScope.launch {
            when(billingType){
                BillingType.PremiumBilling -> {
                    billingDataSource.isPurchased("premium").collect(::onPurchaseStateChanged)
                }
                BillingType.SubscriptionBilling -> {
                    combine(
                        billingDataSource.isPurchased("premium_weekly"),
                        billingDataSource.isPurchased("premium_monthly"),
                        billingDataSource.isPurchased("premium_yearly")
                    ) { weeklySub, monthlySub, yearlySub ->
                        weeklySub || monthlySub || yearlySub
                    }.collect(::onPurchaseStateChanged)
                }
                BillingType.AllInOneBilling -> {

                    // combine waits until all four flows have emitted once, then emits on every
                    // change; one true is enough, e.g. false, false, false, true gives true, so
                    // ads are disabled.
                    combine(
                        billingDataSource.isPurchased("premium_weekly"),
                        billingDataSource.isPurchased("premium_monthly"),
                        billingDataSource.isPurchased("premium_yearly"),
                        billingDataSource.isPurchased("premium")
                    ) { weeklySub, monthlySub, yearlySub, isPremium ->
                        weeklySub || monthlySub || yearlySub || isPremium
                    }.collect(::onPurchaseStateChanged)
                }
            }
        }
    }


    fun purchaseSku(activity: FragmentActivity, sku: String) {
        // Each subscription SKU is sent with the other two subscription SKUs as extra arguments,
        // e.g. premium_weekly adds premium_monthly and premium_yearly; premium and coin SKUs get
        // none.
        val extraSkusList: Array<String>? = if (sku == "premium_yearly") {
            arrayOf("premium_weekly", "premium_monthly")
        } else if (sku == "premium_weekly") {
            arrayOf("premium_monthly", "premium_yearly")
        } else if (sku == "premium_monthly") {
            arrayOf("premium_weekly", "premium_yearly")
        } else {
            null
        }
        if (extraSkusList == null) {
            billingDataSource.launchBillingFlow(activity, sku)
        } else {
            billingDataSource.launchBillingFlow(activity, sku, *extraSkusList)
        }
    }

    fun observePurchased(sku: String): Flow<Boolean> {

        return try {
            // A SKU missing from either map makes !! throw, which the catch below turns into a
            // flow of a single false.
            val skuDetailsFlow = billingDataSource.skuDetailsFlows[sku]!!
            val skuStateFlow = billingDataSource.skuStateFlows[sku]!!
            // Emits true when the SKU is unpurchased and its details have loaded: it can be bought.
            combine(skuStateFlow, skuDetailsFlow) { skuState, skuDetails ->
                CanPurchaseContinuation()(skuState, skuDetails)
            }
        } catch (e: Throwable) {
            flowOf(false)
        }

    }

    fun skuStateFlow(sku: String): SkuPriceFlow {
        // Throws NullPointerException when sku has no skuDetailsFlows entry.
        val skuDetailsFlow =
            billingDataSource.skuDetailsFlows[sku]!!
        return SkuPriceFlow(skuDetailsFlow, billingDataSource)
    }

    /**
     * The flag is saved with apply, so the disk write is asynchronous; then the shared
     * AdsConfigManager is created if absent, and ads stay enabled only while isPurchased is false.
     * If config or configs is null, enabled is left untouched.
     */
    fun onPurchaseStateChanged(isPurchased : Boolean) {
        context.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE).edit().putBoolean("PREF_IS_PREMIUM_ACCOUNT", isPurchased).apply()
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(context)
        }
        val adsConfigManager = AdsConfigManager.instance!!
        val adsEnabled = !isPurchased
        adsConfigManager.config?.configs?.enabled = adsEnabled
    }


}
