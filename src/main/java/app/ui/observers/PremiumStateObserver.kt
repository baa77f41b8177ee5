package app.ui.observers

import androidx.lifecycle.Observer

/**
 * Keeps a host's premium state live while the host is shown; each change has already been applied
 * (ads flag) by PremiumViewModel.PremiumCombinedState, so nothing more is done here.
 */
class PremiumStateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {}
}
