package premium

import android.os.Bundle
import billing.ui.BindingDialogFragment
import com.applovin.impl.mediation.debugger.ui.listeners.j_2
import databinding.UpgradePremiumSuccessDialogBinding
import helpers.AnalyticsProvider
import mini.moon.iapv4.R

class UpgradePremiumSuccessDialog : BindingDialogFragment<UpgradePremiumSuccessDialogBinding>() {

  override fun getLayoutId(): Int = R.layout.upgrade_premium_success_dialog

  override fun initViews() {
    // Back presses and outside taps won't dismiss the dialog.
    isCancelable = false

    binding!!.button.setOnClickListener(
      j_2(this, 15)
    )

    val analytics = AnalyticsProvider.getFirebaseAnalyticsHolder(requireContext()).analytics
    // Logged each time initViews runs, with an empty parameter bundle.
    analytics.b(
      Bundle(), "view_upgrade_premium_success"
    )
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
