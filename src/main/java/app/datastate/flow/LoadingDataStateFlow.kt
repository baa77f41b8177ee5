/*
 * Collecting this wrapper collects the source flow through an inner collector that re-emits each
 * value inside DataState.Loading. Nothing runs until collection, and source errors pass through
 * unchanged.
 */
package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadingDataStateFlow<T>(private val flow: Flow<T>) : Flow<DataState.Loading<T>> {

    override suspend fun collect(collector: FlowCollector<DataState.Loading<T>>) {
        flow.collect(LoadingDataStateCollector(collector))
    }

    private class LoadingDataStateCollector<T>(
        private val collector: FlowCollector<DataState.Loading<T>>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(DataState.Loading(value))
        }
    }
}

// Wraps every value as the partial data of a loading state.
fun <T> Flow<T>.mapLoadingDataState(): Flow<DataState.Loading<T>> = LoadingDataStateFlow(this)
