package app.datastate.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Each upstream value becomes a DataState.Result through ResultFlow before reaching
 * MapErrorDataStateCollector.
 */
fun <T> Flow<T>.toDataState(): Flow<DataState<T>> =
    ResultFlow(this).mapErrorDataState(null).onStart { emit(DataState.Loading()) }

fun <T, R> Flow<DataState<T>>.mapDataState(
    block: (T) -> R
): Flow<DataState<R>> = mapResult(block)
