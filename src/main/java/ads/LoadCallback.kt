/*
 * Receives a load result: data of type T, or a possibly null exception.
 */
package ads

interface LoadCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(e: RuntimeException?)
}
