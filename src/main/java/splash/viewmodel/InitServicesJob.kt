/*
 * Collects the provider's service-init flow and sends each DataState to the success or error
 * handler; both handlers set the splash view model's init event.
 */
package splash.viewmodel

import app.datastate.flow.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

object InitServicesJob {
    /** Collects the service init result and forwards it to [SplashViewModel.initEvent]. */
    suspend fun initServices(viewModel: SplashViewModel) {
        val activeApi = viewModel.apiService.initServices() as Flow<DataState<Unit>>
        // flowOn runs only the upstream work on IO while the collector stays in the caller's
        // context, and collect suspends until the flow completes.
        activeApi.flowOn(Dispatchers.IO).collect(InitStateCollector(viewModel))
    }

    class InitStateCollector(private val viewModel: SplashViewModel)
        : FlowCollector<DataState<Unit>> {
        override suspend fun emit(value: DataState<Unit>) {
            value.onSuccess(InitSuccessHandler(viewModel))
            value.onError(InitErrorHandler(viewModel))
        }
    }
}
