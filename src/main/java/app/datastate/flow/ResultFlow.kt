package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every upstream value, null included, is wrapped as a Success; upstream exceptions are not caught
 * and reach the collector.
 */
class ResultFlow(val source: Flow<Any?>) : Flow<DataState.Success<Any?>> {

    override suspend fun collect(collector: FlowCollector<DataState.Success<Any?>>) {
        source.collect(ResultCollector(collector))
    }

    class ResultCollector(
        val collector: FlowCollector<DataState.Success<Any?>>
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            collector.emit(DataState.Success(value))
        }
    }
}
