/*
 * Shows a coin checkout screen whose view model is built from the request passed as
 * "arg_checkout_request", and settles that request against the user's coin balance. The close
 * button and both get-coins actions log analytics events carrying the request's feature map. The
 * get-coins actions also open MiniGarmeTraActivity and bump the shared AdsConfigManager counter.
 * Confirm either deducts the price and returns a REWARD_ADDED result, or returns REWARD_FAILED
 * with an error message. Both outcomes are returned under "arg_checkout_result" with RESULT_OK.
 */
package mini.moon.core.presentation.ui.coin.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import ads.config.AdsConfigManager
import analytics.AnalyticsEvents
import analytics.AnalyticsHelper
import app.launch.BaseDataBindingActivity
import ui.clicks.setSingleClickListener
import ui.binding.BaseCoinCheckoutBinding as MiniCoinCheckoutActivityBinding
import kotlin.math.max
import mini.moon.ads.rewarded.model.MiniRewardResult
import mini.moon.core.R
import mini.moon.core.presentation.ui.coin.main.MiniGarmeTraActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reward.RewardStatus
import coin.checkout.viewmodel.CoinCheckoutViewModel

class MiniCoinCheckoutActivity : BaseDataBindingActivity<MiniCoinCheckoutActivityBinding, CoinCheckoutViewModel>() {
    /**
     * The view model is created lazily, so the intent extra is read on the first getViewModel call
     * and passed to Koin as its parameter.
     */
    private val viewModel: Lazy<CoinCheckoutViewModel> = viewModel {
        parametersOf(intent.getParcelableExtra<Parcelable>("arg_checkout_request"))
    }

    override fun getViewModel() = viewModel.value

    override fun isEmpty() = false

    override fun getLayoutId() = R.layout.mini_coin_checkout_activity

    override fun setupToolbar() {
        // The layout reads the checkout data through this binding variable.
        binding.viewModel = getViewModel()
    }

    override fun setupListeners() {
        binding.ivClose.setSingleClickListener {
            // Each feature-map entry is copied into the bundle as a string, then finish closes the
            // screen without setting a result.
            val params = getViewModel().checkoutRequest.featureMap
            val analytics = AnalyticsHelper(this@MiniCoinCheckoutActivity).analyticsHolder
            val bundle = Bundle()
            for ((key, value) in params.entries) {
                bundle.putString(key, value)
            }
            analytics.analytics.logEvent("cancel_coin_checkout", bundle)
            finish()
        }
        binding.coinBalanceView.setSingleClickListener {
            startActivity(Intent(this@MiniCoinCheckoutActivity, MiniGarmeTraActivity::class.java))
            // A shared AdsConfigManager is created on demand if none exists yet, so incrementCount
            // always has an instance to count on.
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(this@MiniCoinCheckoutActivity)
            }
            AdsConfigManager.instance!!.incrementCount()
            val params = getViewModel().checkoutRequest.featureMap
            // Tags the event with the button that opened the coin screen: "balance" here and
            // "get_coins" in the next listener.
            params["button"] = "balance"
            val analytics = AnalyticsHelper(this@MiniCoinCheckoutActivity).analyticsHolder
            val bundle = Bundle()
            for ((key, value) in params.entries) {
                bundle.putString(key, value)
            }
            analytics.analytics.logEvent("click_get_coins", bundle)
        }
        binding.btnGetCoins.setSingleClickListener {
            startActivity(Intent(this@MiniCoinCheckoutActivity, MiniGarmeTraActivity::class.java))
            if (AdsConfigManager.instance == null) {
                AdsConfigManager.instance = AdsConfigManager(this@MiniCoinCheckoutActivity)
            }
            AdsConfigManager.instance!!.incrementCount()
            val params = getViewModel().checkoutRequest.featureMap
            params["button"] = "get_coins"
            val analytics = AnalyticsHelper(this@MiniCoinCheckoutActivity).analyticsHolder
            val bundle = Bundle()
            for ((key, value) in params.entries) {
                bundle.putString(key, value)
            }
            analytics.analytics.logEvent("click_get_coins", bundle)
        }
        binding.btnConfirm.setSingleClickListener {
            val checkoutViewModel = getViewModel()
            val price = checkoutViewModel.checkoutRequest.amount
            val coinRepository = checkoutViewModel.coinRepo
            val coinBalance = coinRepository.balance
            // An equal balance passes, so 50 coins against a price of 50 succeeds and leaves 0.
            if (coinBalance.value >= price) {
                // Deduct the price from the stored balance, never going below zero
                val preferences = coinRepository.coreSharedPreferences
                // The deduction uses the stored preference rather than the in-memory value, and a
                // negative stored value counts as 0. For example, stored 30 with a price of 50
                // gives max(30 - 50, 0) = 0.
                val newBalance =
                    max(max(preferences.preferences.getInt("pref_coin_balance", 0), 0) - price, 0)
                preferences.preferences.edit().putInt("pref_coin_balance", newBalance).apply()
                // Keeps the in-memory balance equal to the value just written.
                coinBalance.value = newBalance
                val params = getViewModel().checkoutRequest.featureMap
                val analytics = AnalyticsHelper(this@MiniCoinCheckoutActivity).analyticsHolder
                val bundle = Bundle()
                for ((key, value) in params.entries) {
                    bundle.putString(key, value)
                }
                analytics.analytics.logEvent("on_coin_checkout_success", bundle)
                val intent = Intent().apply {
                    // REWARD_ADDED carries no message, while the failure result below carries the
                    // error text.
                    putExtra("arg_checkout_result", MiniRewardResult(RewardStatus.REWARD_ADDED, null))
                }
                setResult(Activity.RESULT_OK, intent)
            } else {
                // The safe cast yields null if no ConnectivityManager is available, and that case
                // falls through to the network error message.
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val activeNetworkInfo = connectivityManager?.activeNetworkInfo
                // Show a network error when there is no connection, a generic one otherwise
                val errorMessage = getString(
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                        mini.moon.recommendation.R.string.error_message
                    } else {
                        mini.moon.common.R.string.common_network_error_message
                    }
                )
                AnalyticsEvents.logError(
                    this@MiniCoinCheckoutActivity,
                    "on_coin_checkout_error",
                    errorMessage,
                    getViewModel().checkoutRequest.featureMap
                )
                val intent = Intent().apply {
                    putExtra(
                        "arg_checkout_result",
                        MiniRewardResult(RewardStatus.REWARD_FAILED, errorMessage)
                    )
                }
                // Failure also returns RESULT_OK, so the caller must read the status inside the
                // result rather than the result code.
                setResult(Activity.RESULT_OK, intent)
            }
            // Both branches close the screen after a single confirm tap.
            finish()
        }
        // These are logged once, when the listeners are set up, not on each click.
        AnalyticsEvents.logEvent(this, "view_coin_checkout", getViewModel().checkoutRequest.featureMap)
        AnalyticsEvents.logScreenView(this, "view_coin_checkout")
    }

}
