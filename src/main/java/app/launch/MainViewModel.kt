package app.launch

import app.core.repo.AdsConfig
import app.core.repo.ConsentConfig
import event.EventLiveData

class MainViewModel(
    private val marketingRepo: ConsentConfig,
    private val coreRemoteConfigRepo: AdsConfig
) : NetworkViewModel() {

    val pendingEvents = EventLiveData<Unit>()

    init {
        // lazy, so shouldLoadConsent() runs at most once even though it is read in two places.
        val shouldLoadConsent by lazy { marketingRepo.shouldLoadConsent() }
        // Posts only when ads are enabled and no consent load is needed. Consent loading does not
        // depend on ads.
        if (coreRemoteConfigRepo.isAdsEnabled()) {
            if (!shouldLoadConsent) {
                pendingEvents.value = Unit
            }
        }
        if (shouldLoadConsent) {
            marketingRepo.loadConsent()
        }
    }
}
