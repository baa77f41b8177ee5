/*
 * A state is either loading with optional partial data, a finished result or an error, and onError
 * and onSuccess run their block only for their own variant.
 */
package app.datastate.flow

sealed class DataState<out T> {
    data class Loading<out T>(val partialData: T? = null) : DataState<T>()
    data class Result<out T>(val result: T) : DataState<T>()
    data class Error<out T>(val throwable: Throwable) : DataState<T>()

    inline fun onError(block: (Throwable) -> Unit) {
        if (this is Error) {
            block(this.throwable)
        }
    }

    inline fun onSuccess(block: (T) -> Unit) {
        if (this is Result) {
            block(this.result)
        }
    }
}
