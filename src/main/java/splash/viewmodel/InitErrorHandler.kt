package splash.viewmodel

import analytics.AnalyticsEvents
import app.base.BaseApplication

// Fires the init event and reports the failure when service init fails.
class InitErrorHandler(private val viewModel: SplashViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.initEvent.value = Unit
        // Throws if BaseApplication.instance is null, but the event has already fired by then.
        AnalyticsEvents.logException(BaseApplication.instance!!, "on_init_services_error", error, null)
    }
}
