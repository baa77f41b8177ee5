/*
 * Tests BillingRepository over a BillingDataSource, using the BillingClient hooks setTestPurchase
 * and clearTestPurchases to set up owned products. The premium state is read back from the
 * "PREF_IS_PREMIUM_ACCOUNT" flag in the "AppBillingHelper" preferences. Because the data source is
 * shared by the whole process, each test clears the test purchases and refreshes it, so no
 * purchase carries over to the next test.
 */
package app.billing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import billing.BillingType
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mini.moon.iapv4.BillingDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    // The SKU lists App hands over at start (the data source is one per process).
    private val source = BillingDataSource.getInstance(
        app, arrayOf("premium", "content") + BillingRepository.coinSkus, BillingRepository.subscriptionSkus,
        arrayOf("content") + BillingRepository.coinSkus, (BillingRepository.subscriptionSkus + "premium").toSet(),
    )
    private val repository = BillingRepository(app, BillingType.AllInOneBilling, source)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private val premiumFlag
        get() = app.getSharedPreferences("AppBillingHelper", 0).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun forgetPurchases() {
        BillingClient.clearTestPurchases()
        // The refresh after clearing drops the purchases the data source already announced, and
        // idle lets that result arrive.
        source.refreshPurchases()
        idle()
    }

    @Test
    fun plansArePricedAndAPurchaseFlowDoesNotComplete() = runBlocking {
        // Both the yearly plan through the repository and "premium" through the data source are
        // priced at $0.99.
        assertEquals("$0.99", repository.skuStateFlow("premium_yearly").first())
        assertEquals("$0.99", source.getSkuPrice("premium").first())
        assertTrue(repository.observePurchased("premium_monthly").first())
        repository.purchaseSku(activity, "premium_monthly")
        idle()
        assertFalse(source.isPurchased("premium_monthly").first())
        assertFalse(premiumFlag)
    }

    @Test
    fun purchaseSetByTheTestTurnsThePremiumFlagOn() = runBlocking {
        BillingClient.setTestPurchase("premium", BillingClient.ProductType.INAPP)
        // The data source picks up the test purchase only after it starts observing the resumed
        // activity's lifecycle and the looper idles.
        activity.lifecycle.addObserver(source)
        idle()
        assertTrue(source.isPurchased("premium").first())
        assertFalse(repository.observePurchased("premium").first())
        assertTrue(premiumFlag)
    }

    @Test
    fun boughtCoinsAreConsumedAndAnnounced() = runBlocking {
        // UNDISPATCHED starts collecting purchases at once, so the collector is waiting before the
        // purchase is set. On runBlocking's single thread it would otherwise not start until
        // await, after the emission had passed.
        val announced = async(start = CoroutineStart.UNDISPATCHED) { source.purchases.first() }
        BillingClient.setTestPurchase("coin_3", BillingClient.ProductType.INAPP)
        source.refreshPurchases()
        idle()
        assertEquals(listOf("coin_3"), announced.await())
        assertTrue(repository.observePurchased("coin_3").first())
    }
}
