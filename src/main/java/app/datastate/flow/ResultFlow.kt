package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every upstream value, null included, is wrapped as a Result; upstream exceptions are not caught
 * and reach the collector.
 */
class ResultFlow<T>(val source: Flow<T>) : Flow<DataState<T>> {

    override suspend fun collect(collector: FlowCollector<DataState<T>>) {
        source.collect(ResultCollector(collector))
    }

    class ResultCollector<T>(
        val collector: FlowCollector<DataState<T>>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(DataState.Result(value))
        }
    }
}
