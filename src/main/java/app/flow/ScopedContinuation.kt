/*
 * Continuation that passes every result to a delegate but reports the context it was given instead
 * of the delegate's.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ScopedContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    /**
     * Stack walking goes on through the delegate when it is a frame, while this frame adds no
     * trace element of its own.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

}
