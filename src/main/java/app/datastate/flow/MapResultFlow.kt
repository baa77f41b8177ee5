/*
 * Maps only the payload of Result states and keeps the kind of every state. When the outer flow is
 * collected, its inner collector re-emits each upstream state as the matching state of the new
 * type, so errors and loading pass through.
 */
package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MapResultFlow<T, R>(private val flow: Flow<DataState<T>>, private val value: (T) -> R) : Flow<DataState<R>> {
    override suspend fun collect(collector: FlowCollector<DataState<R>>) {
        flow.collect(MapResultCollector(collector, value))
    }

    private class MapResultCollector<T, R>(
        private val collector: FlowCollector<DataState<R>>,
        private val value: (T) -> R
    ) : FlowCollector<DataState<T>> {
        override suspend fun emit(value: DataState<T>) {
            collector.emit(
                when (value) {
                    is DataState.Result -> {
                        DataState.Result(this.value(value.result))
                    }
                    is DataState.Loading -> {
                        // Partial data of type T can't be carried as R, so loading states lose it:
                        // Loading(5) becomes Loading(null).
                        DataState.Loading(null)
                    }
                    is DataState.Error -> {
                        DataState.Error(value.throwable)
                    }
                }
            )
        }
    }
}

fun <T, R> Flow<DataState<T>>.mapResult(value: (T) -> R): Flow<DataState<R>> = MapResultFlow(
    flow = this,
    value = value
)
