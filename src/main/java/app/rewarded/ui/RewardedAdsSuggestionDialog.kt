/*
 * A non-cancelable dialog shows the title and message of a MiniRewardRequest from its arguments
 * and sends the user's choice back as a fragment result. Each of its three buttons sets one
 * RewardAction under the same request key, then dismisses the dialog. When the dialog is attached,
 * it logs a view event that carries the request's feature params.
 */
package app.rewarded.ui

import analytics.AnalyticsHelper

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import databinding.RewardedAdsSuggestionBinding

import mini.moon.ads.rewarded.model.MiniRewardRequest

import pager.dpToPx

import reward.RewardAction

class RewardedAdsSuggestionDialog : DialogFragment() {

    private var binding: RewardedAdsSuggestionBinding? = null
    /**
     * Read on first use, which is onAttach, so the arguments must hold the request before the
     * dialog is attached, or the !! throws.
     */
    private val rewardRequest: MiniRewardRequest by lazy {
        arguments?.getParcelable<MiniRewardRequest>(ARG_REWARD_REQUEST)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AnalyticsHelper(context).analyticsHolder.analytics.logEvent(
            "rewarded_ads_suggestion_view", Bundle().apply {
                // Each feature param becomes a string parameter of the event under the same key.
                rewardRequest.featureParams.forEach { (key, value) ->
                    putString(key, value)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RewardedAdsSuggestionBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated reads binding with !!, so it's valid only between onCreateView and this
        // reset.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Replaces the default window background so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            // Width is 95% of the display width, capped at 400dp. If 400dp is 1200px, a 1080px
            // display gives min(1026, 1200) = 1026px and a 1440px display gives 1200px.
            val dialogWidth = (point.x * 0.95f).coerceAtMost(requireContext().dpToPx(400f))
            setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps can't close the dialog, so the user leaves through a
        // button, and each button sets a result first.
        isCancelable = false

        val binding = binding!!

        binding.tvTitle.text = rewardRequest.title
        binding.tvMessage.text = rewardRequest.message

        binding.btnRemoveAds.apply {
            isVisible = rewardRequest.isEnabledRemoveAds
            setOnClickListener {
                // All buttons share KEY, so a listener tells them apart only by the RewardAction
                // under ARG_REWARD_ACTION.
                setFragmentResult(
                    KEY,
                    bundleOf(ARG_REWARD_ACTION to RewardAction.REMOVE_ADS)
                )
                dismiss()
            }
        }

        binding.btnUseCoins.setOnClickListener {
            setFragmentResult(
                KEY,
                bundleOf(ARG_REWARD_ACTION to RewardAction.USE_COIN)
            )
            dismiss()
        }

        binding.btnWatchAd.setOnClickListener {
            setFragmentResult(
                KEY,
                bundleOf(ARG_REWARD_ACTION to RewardAction.WATCH_A_FREE_AD)
            )
            dismiss()
        }
    }

    companion object {
        /**
         * Must equal the request key that RewardActionListener checks when actionKind is 0.
         */
        private const val KEY = "rewarded_ads_suggestion_request_key"
        private const val ARG_REWARD_REQUEST = "arg_reward_request"
        private const val ARG_REWARD_ACTION = "arg_reward_action"

        const val defaultIndex = 0
    }
}
