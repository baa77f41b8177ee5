package app.datastate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Each value as a success; an upstream error ends the flow as one failure. */
fun <T> Flow<T>.asResultFlow(): Flow<Result<T>> =
    map { Result.success(it) }.catch { emit(Result.failure(it)) }
