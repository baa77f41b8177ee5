/*
 * Shows a coin-suggestion dialog for a checkout request and routes the dialog's result. Choosing
 * to use coins opens the checkout activity through the caller's result launcher and bumps a shared
 * ads counter. Continuing runs the caller's optional callback instead. The request is carried
 * twice under the same extra key: once in the dialog's arguments and once in the activity intent.
 */
package app.checkout

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ads.config.AdsConfigManager
import app.rewarded.ui.RewardActionListener
import coin.suggestion.CoinSuggestionDialog
import mini.moon.core.presentation.model.coin.MiniCoinCheckoutRequest
import mini.moon.core.presentation.ui.coin.checkout.MiniCoinCheckoutActivity

object CoinCheckoutLauncher {

    /**
     * Does nothing if a fragment with the class-name tag is already in the manager, so repeated
     * calls while the dialog is up add neither a second dialog nor a second result listener.
     */
    @JvmStatic
    fun launchCoinCheckout(
        context: Context,
        manager: FragmentManager,
        owner: LifecycleOwner,
        request: MiniCoinCheckoutRequest,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        onHandleRequest: (() -> Unit)?
    ) {

        // Kiểm tra xem dialog đã tồn tại hay chưa
        val existingFragment = manager.findFragmentByTag(CoinSuggestionDialog::class.java.name)
        // Nếu dialog chưa tồn tại, tạo mới và hiển thị
        if (existingFragment == null) {

            // Khởi tạo CoinSuggestionDialog mới
            val dialog = CoinSuggestionDialog()

            // Truyền dữ liệu yêu cầu vào dialog qua tham số
            dialog.arguments = bundleOf(
                "arg_checkout_request" to request
            )

            // The listener below is bound to owner's lifecycle, and its request key must match the
            // one the dialog sets its result under.
            dialog.show(manager, CoinSuggestionDialog::class.java.name)

            // Lắng nghe kết quả trả về từ dialog
            manager.setFragmentResultListener(
                "coin_suggestion_request_key",
                owner,
                RewardActionListener(
                    onClickUseCoins = {
                        val intent = Intent(context, MiniCoinCheckoutActivity::class.java)
                        intent.putExtra("arg_checkout_request", request)
                        activityResultLauncher.launch(intent)

                        if (AdsConfigManager.instance == null) {
                            // Creates the shared manager on first coin use, so the increment below
                            // always has an instance.
                            AdsConfigManager.instance = AdsConfigManager(context)
                        }
                        AdsConfigManager.instance!!.incrementCount()
                    },
                    onClickContinue = onHandleRequest,
                    actionKind = 1
                )
            )
        }
    }

}
