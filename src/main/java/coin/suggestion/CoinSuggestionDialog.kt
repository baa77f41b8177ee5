/*
 * Shows a non-cancelable dialog that offers to spend coins on a checkout or, when the request
 * supplies a non-blank alternative label, to take another action instead. The checkout request is
 * read from the fragment arguments on first use and drives the title, message, button labels and
 * analytics params. Both action buttons log a click event, post a fragment result under
 * "coin_suggestion_request_key" carrying a RewardAction, and then dismiss. The close button only
 * dismisses. A view event is logged once all views are set up.
 */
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
import analytics.AnalyticsHelper
import ui.binding.CoinSuggestionBinding
import ui.clicks.setSingleClickListener

class CoinSuggestionDialog : BaseDialogFragment<CoinSuggestionBinding, NetworkViewModel>() {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    private val checkoutRequest: MiniCoinCheckoutRequest by lazy {
        // Throws if the arguments or the parcel are missing, so the dialog must be created with
        // "arg_checkout_request" set.
        arguments?.getParcelable<MiniCoinCheckoutRequest>("arg_checkout_request")!!
    }

    override val viewModel: NetworkViewModel by viewModel()

    override fun getLayoutId(): Int = mini.moon.core.R.layout.mini_coin_suggestion_dialog_fragment
    override fun getWidthRatio(): Float = 0.95F

    override fun setupViews() {
        isCancelable = false
        binding!!.apply {
            tvTitle.text = checkoutRequest.suggestionTitle
            tvMessage.text = checkoutRequest.suggestionMessage
            // Chooses the plural label only when amount exceeds 1: for example, 3 gives
            // common_use_coins formatted with 3, while 1 or 0 gives the singular string.
            btnUseCoins.text = getString(
                if (checkoutRequest.amount > 1)
                    mini.moon.core.R.string.common_use_coins
                else mini.moon.core.R.string.common_use_coin,
                checkoutRequest.amount
            )
            // Null or blank text hides the continue button, and any other text becomes its label.
            val cta = checkoutRequest
                .anotherActionText?.takeUnless(String::isBlank)
            cta?.let { buttonText ->
                binding!!.btnContinue.text = buttonText
            }
            binding!!.btnContinue.isVisible = cta != null
            binding!!.btnClose.setOnClickListener {
                dismiss()
            }
            binding!!.btnContinue.setSingleClickListener {
                requireContext().logEvent(
                    "click_coin_another_action",
                    checkoutRequest.featureMap
                )
                // The host listens on this key, and this button always sends WATCH_A_FREE_AD
                // whatever its label says.
                setFragmentResult(
                    "coin_suggestion_request_key",
                    bundleOf(
                        "arg_coin_action" to RewardAction.WATCH_A_FREE_AD
                    )
                )
                dismiss()
            }
            binding!!.btnUseCoins.setSingleClickListener {
                requireContext()
                    .logEvent(
                        "click_use_coins",
                        checkoutRequest.featureMap
                    )
                // Same key as the continue button, so the host tells the two apart only by the
                // RewardAction value.
                setFragmentResult(
                    "coin_suggestion_request_key",
                    bundleOf(
                        "arg_coin_action" to RewardAction.USE_COIN
                    )
                )
                dismiss()
            }
            requireContext()
                .logEvent(
                    "view_coin_suggestion",
                    checkoutRequest.featureMap
                )
        }
    }
}

// Sends an analytics event with the given params as string extras
private fun Context.logEvent(eventName: String, params: Map<String, String>) {
    val analytics = AnalyticsHelper(this).analyticsHolder.analytics
    val bundle = Bundle()
    // Each map entry becomes a string extra, and an empty map sends the event with no params.
    for ((key, value) in params) {
        bundle.putString(key, value)
    }
    analytics.logEvent(eventName, bundle)
}
