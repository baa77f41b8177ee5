package coin.suggestion

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import app.launch.BaseDialogFragment
import app.launch.NetworkViewModel
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import reward.RewardAction
import tracking.AnalyticsHelper
import ui.binding.CoinSuggestionBinding
import ui.clicks.setSingleClickListener

class CoinSuggestionDialog : BaseDialogFragment<CoinSuggestionBinding, NetworkViewModel>() {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    private val checkoutRequest: MiniCoinCheckoutRequest by lazy {
        // Throws NullPointerException when the dialog is shown without arg_checkout_request.
        arguments?.getParcelable<MiniCoinCheckoutRequest>("arg_checkout_request")!!
    }

    override val viewModel: NetworkViewModel by viewModel()

    override val layoutId: Int get() = mini.moon.core.R.layout.mini_coin_suggestion_dialog_fragment
    override val widthRatio: Float get() = 0.95F

    override fun setupViews() {
        // Only the three buttons close it. Close posts no fragment result, so the listener hears
        // nothing.
        isCancelable = false
        binding!!.apply {
            tvTitle.text = checkoutRequest.suggestionTitle
            tvMessage.text = checkoutRequest.suggestionMessage
            // An amount of 1 or less uses the singular string; the amount is passed as the format
            // argument.
            btnUseCoins.text = getString(
                if (checkoutRequest.amount > 1)
                    mini.moon.core.R.string.common_use_coins
                else mini.moon.core.R.string.common_use_coin,
                checkoutRequest.amount
            )
            val cta = checkoutRequest
                .anotherActionText?.takeUnless(String::isBlank)
            cta?.let { buttonText ->
                binding!!.btnContinue.text = buttonText
            }
            // Set both ways so the button hides whenever there is no action text.
            binding!!.btnContinue.isVisible = cta != null
            binding!!.btnClose.setOnClickListener {
                dismiss()
            }
            binding!!.btnContinue.setSingleClickListener {
                requireContext().logEvent(
                    "click_coin_another_action",
                    checkoutRequest.toFeatureMap()
                )
                // Both buttons use the same request key and differ only in arg_coin_action. The
                // result is posted before dismiss.
                setFragmentResult(
                    "coin_suggestion_request_key",
                    bundleOf(
                        "arg_coin_action" to RewardAction.CONTINUE
                    )
                )
                dismiss()
            }
            binding!!.btnUseCoins.setSingleClickListener {
                requireContext()
                    .logEvent(
                        "click_use_coins",
                        checkoutRequest.toFeatureMap()
                    )
                setFragmentResult(
                    "coin_suggestion_request_key",
                    bundleOf(
                        "arg_coin_action" to RewardAction.REMOVE_ADS
                    )
                )
                dismiss()
            }
            // Logged each time setupViews runs, after the click listeners are attached.
            requireContext()
                .logEvent(
                    "view_coin_suggestion",
                    checkoutRequest.toFeatureMap()
                )
        }
    }
}

// Sends an analytics event with the given params as string extras
private fun Context.logEvent(eventName: String, params: Map<String, String>) {
    val analytics = AnalyticsHelper.getAnalytics(this)
    val bundle = Bundle()
    for ((key, value) in params) {
        bundle.putString(key, value)
    }
    analytics.eventLogger.logEvent(bundle, eventName)
}
