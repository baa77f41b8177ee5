/*
 * Handler that, when invoked, runs onUndelivered on the stored element and passes any exception
 * this produces to handleCoroutineException with the stored context.
 */
package app.dispatch3

import app.coroutine.handleCoroutineException
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class UndeliveredElementCallback(
    @JvmField val onUndelivered: Function1<Any?, Unit>,
    @JvmField val element: Any?,
    @JvmField val context: CoroutineContext
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        val exception = UndeliveredElements.callUndeliveredElement(onUndelivered, element, null)
        if (exception != null) {
            handleCoroutineException(context, exception)
        }
    }
}
