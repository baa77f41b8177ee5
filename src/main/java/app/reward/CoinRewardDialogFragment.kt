/*
 * Shows a daily coin reward dialog that can only be closed with its close or OK button. On setup
 * it logs a view event and plays a confetti burst. The base class uses the width ratio and layout
 * id to size and inflate it.
 */
package app.reward

import android.os.Bundle
import app.launch.BaseDialogFragment
import app.launch.NetworkViewModel
import analytics.AnalyticsHelper
import mini.moon.core.R
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.CoinDailyRewardDialogBinding
import ui.clicks.setSingleClickListener
import java.util.concurrent.TimeUnit

class CoinRewardDialogFragment :
    BaseDialogFragment<CoinDailyRewardDialogBinding, NetworkViewModel>() {

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    override fun getWidthRatio(): Float {
        return 0.95f
    }

    override fun getLayoutId(): Int {
        return R.layout.mini_coin_daily_reward_dialog_fragment
    }

    private val viewModels by viewModel<NetworkViewModel>()
    override val viewModel: NetworkViewModel
        get() = viewModels

    override fun setupViews() {
        // Back presses and outside taps are ignored.
        setCancelable(false)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.btnOk.setSingleClickListener {
            dismiss()
        }


        //screen events
        requireContext().let {
            val analytics = AnalyticsHelper(it).analyticsHolder.analytics
            val bundle = Bundle()
            // The event is sent with an empty bundle, so it has no parameters.
            analytics.logEvent("view_coin_daily_reward", bundle)
        }


        val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
        val party = Party(
            colors = colors,
            position = Position.Relative(0.3, 0.0),
            emitter = Emitter(15, TimeUnit.SECONDS).perSecond(60)
        )

        binding.konfetti.start(party)

    }
}
