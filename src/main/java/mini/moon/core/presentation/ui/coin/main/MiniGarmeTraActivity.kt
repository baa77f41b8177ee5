/*
 * Runs the coin shop screen: the coin list uses an adapter whose item taps go to
 * CoinItemClickHandler, and setup logs the screen view and shows a rewarded ad through the shared
 * AdController. The handler reads this activity's viewModel, rewardLauncher and strings, so those
 * members must stay public. View model events drive the rest. Buy requests go to
 * rewardNavigator.purchaseSku, and a successful purchase opens the reward success screen and
 * increments the shared AdsConfigManager count.
 */
package mini.moon.core.presentation.ui.coin.main

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import analytics.AnalyticsEvents
import ads.AdController
import ads.config.AdsConfigManager
import app.billing.BillingRepository
import app.core.repo.MiniCoinRepo
import app.launch.BaseDataBindingActivity
import app.launch.ObserverAdapter
import app.ui.observers.ActivityLaunchObserver
import app.ui.observers.TaskResultObserver
import app.ui.observers.UiStateObserver
import garmetra.GarmeTraAdapter
import garmetra.GarmeTraViewModel
import com.applovin.impl.adview.activity.b.CloseCoinScreenClick
import io.bidmachine.media3.exoplayer.CoinRewardResultCallback
import mini.moon.ads.rewarded.model.MiniRewardSuccess
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.core.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.coin.GetCoinItem
import ui.binding.ActivityGarmeTraBinding

class MiniGarmeTraActivity : BaseDataBindingActivity<ActivityGarmeTraBinding, GarmeTraViewModel>() {

    companion object {
        private const val DEFAULT_FLAG: Int = 0
    }

    private val rewardNavigator: BillingRepository by inject()
    val analyticsService: MiniCoinRepo by inject()
    /**
     * JvmName renames the property getter so that it does not clash on the JVM with the
     * getViewModel override below.
     */
    @get:JvmName("garmeTraViewModel") val viewModel by viewModel<GarmeTraViewModel>()
    override fun getViewModel() = viewModel

    /**
     * The adapter is lazy, so the click handler is only built when setupListeners first reads it.
     */
    val adapter by lazy {
        GarmeTraAdapter(CoinItemClickHandler(this))
    }

    /**
     * The launcher is registered during field initialisation because activity result launchers
     * must be registered before the activity is started.
     */
    val rewardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CoinRewardResultCallback(this, 6)
    )

    override fun getLayoutId(): Int = R.layout.mini_coin_main_activity

    override fun isEmpty(): Boolean = false

    override fun setupListeners() {
        binding.actionButton.setOnClickListener(CloseCoinScreenClick(this, 13))
        binding.coinList.adapter = adapter

        AnalyticsEvents.logEvent(this, "view_coin_main", null)
        AnalyticsEvents.logScreenView(this, "view_coin_main")

        // shared instance is created on first use
        if (AdController.instance == null) {
            AdController.instance = AdController(this)
        }
        // Whichever activity reaches this point first creates the instance, and every later screen
        // reuses it.
        AdController.instance!!.showRewarded(this, "reward_coin")
    }

    override fun observeViewModel() {
        viewModel.coinsFlow.observe(this, UiStateObserver(this, 3))

        viewModel.coinsState.observe(this, ActivityLaunchObserver(this, 2))
        viewModel.buyRequestEvent.observe(this, ::buyCoins)
        viewModel.buyErrorEvent.observe(this, ObserverAdapter(this, 2))
        viewModel.purchasedEvent.observe(this, ::onReceivedCoinsSuccess)

        viewModel.dailyRewardEvent.observe(this, TaskResultObserver(this, 4))
    }

    // ---------------- PAY ----------------

    private fun buyCoins(item: GetCoinItem) {
        rewardNavigator.purchaseSku(this, item.itemId)
    }

    private fun onReceivedCoinsSuccess(coins: GetCoinItem) {
        showReceivedCoins(coins)
    }

    // ---------------- REWARD RESULT ----------------

    fun showReceivedCoins(item: GetCoinItem) {
        // The plural string is used only for amounts above 1, so 5 coins gives the plural message
        // and 1 gives the singular.
        val message: String = if (item.totalAmount > 1) {
            getString(R.string.common_coin_received_message_plural, item.totalAmount)
        } else {
            getString(R.string.common_coin_received_message_singular, item.totalAmount)
        }

        val args = MiniRewardSuccess(
            featureKey = "coin",
            message = message
        )
        val intent = Intent(this, MiniRewardedAdsSuccessActivity::class.java)
        intent.putExtra("arg_reward_result", args)
        startActivity(intent)
        // shared instance is created on first use
        if (AdsConfigManager.instance == null) {
            AdsConfigManager.instance = AdsConfigManager(this)
        }
        // The count is incremented on each successful receipt after the success screen starts, and
        // the shared instance is created on first use in the same way as AdController.
        AdsConfigManager.instance!!.incrementCount()
    }
}
