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
        // lazy, so isFirstOpen() runs at most once even though it is read in two places.
        val shouldLoadConsent by lazy { marketingRepo.isFirstOpen() }
        // Posts only when the recommendation sheet is enabled and this is not the first open. The
        // first open is marked done whether or not the sheet is enabled.
        if (coreRemoteConfigRepo.isRecommendationBottomSheetEnabled()) {
            if (!shouldLoadConsent) {
                pendingEvents.value = Unit
            }
        }
        if (shouldLoadConsent) {
            marketingRepo.markFirstOpenDone()
        }
    }
}
