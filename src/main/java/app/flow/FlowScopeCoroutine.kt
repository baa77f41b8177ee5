/*
 * Dispatched coroutine that treats a child cancelled with AbortFlowException as handled without
 * cancelling itself; any other cause cancels it.
 */
package app.flow

import app.dispatch3.DispatchedCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal open class FlowScopeCoroutine<in T>(continuation: Continuation<T>, context: CoroutineContext) :
    DispatchedCoroutine<T>(continuation, context) {
    override fun childCancelled(cause: Throwable): Boolean {
        if (cause is AbortFlowException) return true
        return cancelImpl(cause)
    }
}
