/*
 * Turns an upstream exception into one last Error state, passed first through errorMapper when one
 * is given.
 */
package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<DataState<T>>.mapErrorDataState(
    errorMapper: ((Throwable) -> Throwable)?
): Flow<DataState<T>> {
    return catch {
        // Map error
        emit(DataState.Error(errorMapper?.invoke(it) ?: it))
    }
}
