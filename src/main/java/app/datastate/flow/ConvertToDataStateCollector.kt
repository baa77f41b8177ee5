package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// A missing flow yields one empty loading state; upstream errors are dropped when ignoreErrors is set.
fun <T> Flow<T>?.convertToDataState(
    ignoreErrors: Boolean
): Flow<DataState<T>> {
    return flow {
        // Upstream values only ever arrive as Loading with partial data; no Result is produced
        // here.
        this@convertToDataState?.let { flow ->
            emitAll(
                flow.mapLoadingDataState().catch { throwable ->
                    if (!ignoreErrors) {
                        // Rethrowing ends the flow with the error; otherwise it completes quietly.
                        throw throwable
                    }
                }
            )
        } ?: run {
            emit(DataState.Loading(null))
        }
    }
}
