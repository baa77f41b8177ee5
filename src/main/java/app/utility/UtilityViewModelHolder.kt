/*
 * Binds UtilityFragment to a PremiumViewModel obtained from Koin's viewModel delegate and marks
 * the fragment as a PremiumHost.
 */
package app.utility

import app.ui.observers.PremiumHost
import app.ui.observers.PremiumViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class UtilityViewModelHolder : UtilityFragment<PremiumViewModel>(), PremiumHost {
    override val viewModel2: PremiumViewModel by viewModel()
}
