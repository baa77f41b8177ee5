/*
 * Routes a fragment result to one of two callbacks, depending on which dialog sent it. With
 * actionKind 0 it accepts only the rewarded-ads request key and reads the action under
 * arg_reward_action. Any other actionKind accepts only the coin request key and reads
 * arg_coin_action. USE_COIN calls onClickUseCoins and WATCH_A_FREE_AD calls onClickContinue. Other
 * actions, missing values and other keys do nothing.
 */
package app.rewarded.ui

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import reward.RewardAction

class RewardActionListener(
    private val onClickUseCoins: (() -> Unit)?,
    private val onClickContinue: (() -> Unit)?,
    private val actionKind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when(actionKind) {
            0 -> { // Rewarded Ad
                // This key equals KEY in RewardedAdsSuggestionDialog, so this branch gets that
                // dialog's button choices. REMOVE_ADS, which that dialog can send, ends in the
                // empty else.
                if (requestKey == "rewarded_ads_suggestion_request_key") {
                    // as? gives null for a missing or non-RewardAction value, which then matches
                    // else.
                    val rewardAction = bundle.getSerializable("arg_reward_action") as? RewardAction
                    when(rewardAction) {
                        RewardAction.USE_COIN -> {
                            onClickUseCoins?.invoke()
                        }
                        RewardAction.WATCH_A_FREE_AD -> {
                            onClickContinue?.invoke()
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                if (requestKey == "coin_suggestion_request_key") {
                    val coinAction = bundle.getSerializable("arg_coin_action") as? RewardAction
                    when(coinAction) {
                        RewardAction.USE_COIN -> {
                            onClickUseCoins?.invoke()
                        }
                        RewardAction.WATCH_A_FREE_AD -> {
                            onClickContinue?.invoke()
                        }
                        else -> {}
                    }
                }
            }
        }

    }

}
