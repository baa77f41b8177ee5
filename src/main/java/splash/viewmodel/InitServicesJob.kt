package splash.viewmodel

import app.datastate.flow.DataState
import kotlinx.coroutines.flow.FlowCollector

object InitServicesJob {
    /** Collects the service init result and forwards it to [SplashViewModel.initEvent]. */
    suspend fun initServices(viewModel: SplashViewModel) {
        val activeApi = viewModel.apiService.activeApi()
        // Suspends the caller until the flow finishes; each emitted state is handed to both
        // handlers.
        qf.e_2.f(activeApi, nf.o0_2.b).collect(InitStateCollector(viewModel))
    }

    class InitStateCollector<T>(private val viewModel: SplashViewModel)
        : FlowCollector<DataState<T>> {
        override suspend fun emit(value: DataState<T>) {
            value.onSuccess(InitSuccessHandler(viewModel))
            value.onError(InitErrorHandler(viewModel))
        }
    }
}
