/*
 * End-to-end checks of the coin shop, rewarded ads, coin checkout and the premium plans, starting
 * from the launcher activity as a first run. The helpers chain together: home() passes onboarding,
 * shop() opens the shop and accepts the daily reward, and watchAd() goes through the rewarded
 * flow. next() and waitFor() advance the main looper while real time passes. Process-wide
 * singletons and test purchases are reset around each test, and every opened activity is torn down
 * after it.
 */
package coin

import ads.AdController
import adsdk.AdSdkStub
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CoinCheckoutLauncher
import app.billing.BillingRepository
import app.core.repo.MiniCoinRepo
import com.android.billingclient.api.BillingClient
import home.HomeFragment
import java.util.concurrent.TimeUnit
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity
import mini.moon.iapv4.BillingDataSource
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import reward.RewardStatus

/** Coins, premium and the rewarded-ad flow, driven from the app's start to Home. */
@RunWith(RobolectricTestRunner::class)
class CoinsTest {

    /**
     * A getter, so every use returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The billing connection and the ad controller are one per process: each test starts the app afresh. */
    @Before
    @After
    fun fresh() {
        // Clearing the singleton makes the next start build a new ad controller.
        AdController.instance = null
        BillingRepository.initialized = false
        BillingClient.clearTestPurchases()
        // BillingDataSource keeps its instance in a static field; reflection nulls it so the next
        // start connects afresh.
        BillingDataSource::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun close() {
        // Activities left open would keep collecting the process-wide billing flows.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Stops one test's failing ad loads from reaching the next.
        AdSdkStub.failLoads = false
        GlobalContext.stopKoin()
    }

    /**
     * Twenty rounds of 100 ms give the main looper two seconds of clock, with short real sleeps
     * for posts from other threads.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(2) }

    /** Runs the main looper, with the clock, until done(); posts may come from IO threads, so real time passes too. */
    private fun waitFor(done: () -> Boolean) = repeat(200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /**
     * Polls up to 200 times, 100 ms of looper clock each, for the next started activity, and
     * returns null if none starts.
     */
    private fun next(): Intent? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        return null
    }

    /**
     * Every controller built by open() is kept so close() can destroy them, last opened first.
     */
    private val opened = mutableListOf<ActivityController<out FragmentActivity>>()

    /**
     * The started component is looked up by class name; asSubclass throws if it is not a
     * FragmentActivity.
     */
    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent)
            .also { opened += it }.setup().get()

    /**
     * Ids are looked up by resource name in the app package, so views of other modules are found
     * without their R classes.
     */
    private fun View.find(name: String): View = findViewById(resources.getIdentifier(name, "id", app.packageName))
    private fun Activity.find(name: String) = window.decorView.find(name)
    private fun Activity.text(name: String) = (find(name) as TextView).text.toString()
    private fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** First run: language (Save), introduction (Skip), then Home. */
    private fun home(): FragmentActivity {
        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (activity.supportFragmentManager.fragments.none { it is HomeFragment }) {
            // An activity started on its own is followed; otherwise whichever of Save or Skip is
            // on screen is clicked. firstNotNullOf throws if neither leads to a new activity.
            val intent = next() ?: listOf("btnSave", "btnSkip").firstNotNullOf { name ->
                activity.window.decorView.findViewById<View?>(app.resources.getIdentifier(name, "id", app.packageName))?.let { it.performClick(); next() }
            }
            activity = open(intent)
        }
        idle()
        return activity
    }

    /**
     * single() throws unless exactly one HomeFragment is attached.
     */
    private val FragmentActivity.homeFragment get() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** Home's coin view opens the shop; the first visit of the day shows the daily reward. */
    private fun shop(home: FragmentActivity = home()): FragmentActivity {
        home.homeFragment.binding.coinBalance.performClick()
        val shop = open(next()!!)
        // The daily reward dialog is required here, so shop() only fits the first visit of the
        // day.
        waitFor { shop.dialog("app.reward.CoinRewardDialogFragment") != null }
        shop.dialog("app.reward.CoinRewardDialogFragment")!!.requireView().find("btnOk").performClick()
        idle()
        return shop
    }

    /**
     * Takes the shop list's row by its child index among the laid-out rows.
     */
    private fun FragmentActivity.item(index: Int) = (find("rcvItems") as RecyclerView).getChildAt(index)

    @Test
    fun homeCoinViewOpensTheShopWithTheDailyRewardOnceAndCoinsAreSoldOnlyWhenPaid() {
        val home = home()
        val balance = home.homeFragment.binding.coinBalance
        // A first run starts at 0 coins; the daily reward brings the shop to 1.
        assertEquals("0", home.homeFragment.binding.coinBalance.binding.balanceText.text)
        val shop = shop(home)
        assertNull(shop.dialog("app.reward.CoinRewardDialogFragment"))
        assertEquals("1", shop.text("balanceText"))

        shop.item(1).performClick()
        idle()
        // With no test purchase set, clicking the coin pack starts nothing and the balance stays
        // at 1.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("1", shop.text("balanceText"))

        // Once coin_1 is set as a test purchase, billing succeeds: 1 + 10 gives 11.
        BillingClient.setTestPurchase("coin_1", BillingClient.ProductType.INAPP)
        shop.item(1).performClick()
        val success = open(next()!!)
        assertEquals("You received 10 coins!", success.text("messageText"))
        assertEquals("11", shop.text("balanceText"))
        // Home's balance view updates later than the shop's, hence the wait.
        waitFor { balance.binding.balanceText.text == "11" }
        assertEquals("11", balance.binding.balanceText.text)

        // The coin view is clicked directly because shop() expects the reward dialog, which must
        // not show twice in a day.
        balance.performClick()
        val again = open(next()!!)
        idle()
        assertNull(again.dialog("app.reward.CoinRewardDialogFragment"))
    }

    /** Suggestion dialog -> rewarded main activity -> its result back to the shop. */
    private fun watchAd(shop: FragmentActivity): String {
        shop.item(0).performClick()
        idle()
        // Watching starts the rewarded activity for a result from the shop.
        shop.dialog("app.rewarded.ui.RewardedAdsSuggestionDialog")!!.requireView().find("btnWatchAd").performClick()
        idle()
        val request = shadowOf(shop).nextStartedActivityForResult
        // Clearing the queue means next() below sees only the screen the shop opens after the
        // result.
        shadowOf(app).clearNextStartedActivities()
        val main = open(request.intent)
        main.find("btnWatchAds").performClick()
        waitFor { main.isFinishing }
        assertTrue(main.isFinishing)
        // The finished activity's result is handed back to the shop by hand.
        shadowOf(shop).receiveResult(request.intent, shadowOf(main).resultCode, shadowOf(main).resultIntent)
        // The result screen's class name tells the caller whether the ad failed or paid out.
        return next()!!.component!!.className
    }

    @Test
    fun aFailedAdForCoinsShowsTheErrorScreenAndAWatchedOneGrantsTheCoins() {
        AdSdkStub.failLoads = true
        val shop = shop()
        // A failed load shows the error screen and leaves the balance at 1.
        assertEquals("mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity", watchAd(shop))
        assertEquals("1", shop.text("balanceText"))

        AdSdkStub.failLoads = false
        assertEquals("mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity", watchAd(shop))
        // A watched ad adds one coin: 1 becomes 2.
        assertEquals("2", shop.text("balanceText"))
    }

    @Test
    fun coinSuggestionOpensCheckoutWhichPaysOnlyWithEnoughCoins() {
        val home = home()
        val coins = GlobalContext.get().get<MiniCoinRepo>()
        // The checkout call needs a launcher; this one is registered on Home with a no-op
        // callback.
        val launcher = home.activityResultRegistry.register("checkout", ActivityResultContracts.StartActivityForResult()) {}
        fun checkout(): FragmentActivity {
            // The request asks for 5 coins.
            CoinCheckoutLauncher.launchCoinCheckout(home, home.supportFragmentManager, home,
                MiniCoinCheckoutRequest("content", "Premium", "Unlock it", 5, "Use 5 coins", null), launcher, null)
            idle()
            home.dialog("coin.suggestion.CoinSuggestionDialog")!!.requireView().find("btnUseCoins").performClick()
            idle()
            // Use-coins starts the checkout for a result from Home; that intent is opened as its
            // own activity.
            return open(shadowOf(home).nextStartedActivityForResult.intent).also { idle() }
        }
        fun pay(screen: FragmentActivity): MiniRewardResult {
            (screen as MiniCoinCheckoutActivity).binding.btnConfirm.performClick()
            // Confirming finishes with RESULT_OK either way; the status inside arg_checkout_result
            // tells success from failure.
            assertTrue(screen.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            return shadowOf(screen).resultIntent.getParcelableExtra("arg_checkout_result")!!
        }

        // Without a shop visit the balance is 0, short of 5, so Get-coins is offered and paying
        // fails.
        val poor = checkout()
        assertTrue(poor.find("btnGetCoins").isShown)
        assertEquals(RewardStatus.REWARD_FAILED, pay(poor).status)

        coins.addCoins(5)
        val rich = checkout()
        assertFalse(rich.find("btnGetCoins").isShown)
        assertEquals(RewardStatus.REWARD_ADDED, pay(rich).status)
        // After adding 5 coins the payment succeeds: 5 - 5 leaves 0.
        assertEquals(0, coins.balance.value)
    }

    @Test
    fun premiumMenuOpensThePlansAndAPaidPlanShowsSuccessAndTurnsAdsOff() {
        val home = home()
        val fragment = home.homeFragment
        // The menu item is visible before premium is bought.
        assertTrue(fragment.hostMenuItem!!.isVisible)
        fragment.binding.toolbar.menu.performIdentifierAction(fragment.hostMenuItem!!.itemId, 0)
        val purchase = open(next()!!)
        val plans = purchase.find("rv_plan") as RecyclerView
        // The plan screen lays out four plans.
        assertEquals(4, plans.childCount)

        purchase.find("bt_plan").performClick()
        idle()
        // With no test purchase set, the buy button leaves the plan screen open.
        assertFalse(purchase.isFinishing)

        BillingClient.setTestPurchase("premium_yearly", BillingClient.ProductType.SUBS)
        // The third plan row is selected; with premium_yearly set as a subscription test purchase,
        // buying goes through.
        plans.getChildAt(2).performClick()
        purchase.find("bt_plan").performClick()
        waitFor { purchase.isFinishing }
        val success = { fragment.childFragmentManager.findFragmentByTag("premium.UpgradePremiumSuccessDialog") }
        // Both the success dialog and the hidden menu item come from later work, so the test waits
        // for both.
        waitFor { success() != null && !fragment.hostMenuItem!!.isVisible }
        assertTrue(purchase.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(purchase).resultCode)
        assertNotNull(success())
        success()!!.requireView().find("btnDone").performClick()
        idle()
        assertNull(success())
        assertFalse(fragment.hostMenuItem!!.isVisible)
        // After the purchase the ads config reports ads disabled.
        assertEquals(false, ads.config.AdsConfigManager.instance!!.config!!.configs!!.enabled)
    }
}
