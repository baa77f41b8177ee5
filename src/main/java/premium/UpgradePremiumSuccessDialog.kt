/*
 * Shows a success dialog after a premium upgrade from the upgrade_premium_success_dialog layout,
 * and the user cannot cancel it. When its views are set up, it logs view_upgrade_premium_success
 * with an empty Bundle.
 */
package premium

import android.os.Bundle
import billing.ui.BindingDialogFragment
import com.applovin.impl.mediation.debugger.ui.a.DismissDialogClick
import analytics.AnalyticsHelper
import purchasebinding.UpgradePremiumSuccessDialogBinding
import mini.moon.iapv4.R

class UpgradePremiumSuccessDialog : BindingDialogFragment<UpgradePremiumSuccessDialogBinding>() {

  override fun getLayoutId(): Int = R.layout.upgrade_premium_success_dialog

  override fun initViews() {
    isCancelable = false

    // binding must already be set when initViews runs, or the !! throws.
    binding!!.button.setOnClickListener(
      DismissDialogClick(this, 15)
    )

    val analytics = AnalyticsHelper(requireContext()).analyticsHolder.analytics
    analytics.logEvent(
      "view_upgrade_premium_success", Bundle()
    )
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
