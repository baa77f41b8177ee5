/*
 * Holds the API provider that InitServicesJob calls and the event that is set after service init
 * succeeds or fails.
 */
package splash.viewmodel

import event.EventLiveData
import app.launch.NetworkViewModel
import app.remote.ApiProvider

class SplashViewModel(apiServiceProvider: ApiProvider) : NetworkViewModel() {

    /** API provider. */
    val apiService: ApiProvider = apiServiceProvider

    /** Event init. */
    val initEvent = EventLiveData<Unit>()
}
