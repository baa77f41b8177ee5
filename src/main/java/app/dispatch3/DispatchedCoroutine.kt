/*
 * Coroutine that hands its final state to a wrapped delegate continuation, either re-dispatched
 * through its interceptor as a cancellable resume in F, or resumed directly in G.
 */
package app.dispatch3

import app.coroutine.stateToResult
import kotlinx.coroutines.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@PublishedApi
internal open class DispatchedCoroutine<in T>(
    @JvmField val delegate: Continuation<T>,
    context: CoroutineContext
) : a_2<T>(context, true), CoroutineStackFrame {

    /**
     * Exposes the delegate as the caller frame for coroutine stack traces.
     */
    final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    override fun F(state: Any?) {
        delegate.intercepted().resumeCancellableWith(stateToResult(state), null)
    }

    override fun G(state: Any?) {
        delegate.resumeWith(stateToResult(state))
    }

    final override fun b0(): Boolean = true
}
