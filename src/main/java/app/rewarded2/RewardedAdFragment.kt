/*
 * Screen that offers a rewarded ad for the request passed in its arguments. On attach it logs a
 * view event with the request's feature parameters, and once the view exists it shows the request
 * message. The watch button asks RewardAdManager for an ad with a RewardCallback that sets the
 * activity result and finishes the activity, while cancel only finishes it.
 */
package app.rewarded2

import ads.RewardAdManager
import adsbinding.MiniRewardedAdsMainFragmentBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import analytics.AnalyticsHelper
import mini.moon.ads.rewarded.model.MiniRewardRequest

class RewardedAdFragment : Fragment() {
    /**
     * Throws if the arguments lack arg_reward_request; being lazy, it is read once, on first
     * access in onAttach.
     */
    val rewardRequest: MiniRewardRequest by lazy {
        arguments?.getParcelable<MiniRewardRequest>(
            "arg_reward_request"
        )!!
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists.
     */
    private var binding: MiniRewardedAdsMainFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val featureParams = rewardRequest.featureParams
        AnalyticsHelper(context).analyticsHolder.analytics.logEvent(
            "rewarded_ads_main_view", Bundle().apply {
                // Each feature parameter becomes a string entry in the event bundle under its own
                // key.
                featureParams.entries.forEach { putString(it.key, it.value) }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MiniRewardedAdsMainFragmentBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.btnWatchAds.setOnClickListener {
            RewardAdManager.requestRewarded(
                requireActivity(),
                rewardRequest.adUnitKey,
                RewardCallback(this)
            )
        }
        binding!!.btnCancelAds.setOnClickListener {
            activity?.finish()
        }
        binding!!.tvMessage.text = rewardRequest.message
        // An empty listener still makes the root clickable, so taps on it are consumed instead of
        // reaching views beneath.
        binding!!.rootView.setOnClickListener {
        }
    }
}
