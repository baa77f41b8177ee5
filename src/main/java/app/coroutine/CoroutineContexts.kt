package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

object CoroutineContexts {

    @JvmStatic
    fun mergeContexts(context: CoroutineContext, other: CoroutineContext, copyElements: Boolean): CoroutineContext {
        val startCopyingDefault = false
        // Each fold is true once any element is a CopyableContextElement; an empty context gives
        // false.
        val contextHasCopyable = context.fold(startCopyingDefault) { acc, element -> acc || element is CopyableContextElement }
        val otherHasCopyable = other.fold(startCopyingDefault) { acc, element -> acc || element is CopyableContextElement }

        // neither context holds copyable elements, a plain sum is enough
        if (!contextHasCopyable && !otherHasCopyable) {
            // With no copyable elements, elements of other win on duplicate keys, as in any
            // context sum.
            return context + other
        }

        // elements of other that get merged while folding are removed from it
        val updatedOther = Ref.ObjectRef<CoroutineContext>()
        updatedOther.element = other
        // Rebuilds context element by element from EmptyCoroutineContext, keeping its order.
        val merged = context.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            when {
                // plain elements are taken as they are
                element !is CopyableContextElement -> result + element
                // not overwritten by other
                updatedOther.element[element.key] == null -> result + when {
                    // copy only when requested
                    !copyElements -> element
                    // make a copy
                    else -> element.copyForChild()
                }
                // overwritten by other: merge in other's element and drop the key from other
                else -> {
                    val overriding = updatedOther.element[element.key]!!
                    updatedOther.element = updatedOther.element.minusKey(element.key)
                    result + (element.mergeForChild(overriding))
                }
            }
        }

        // Skipped when other has nothing copyable, since the accumulator would only re-add the
        // same elements.
        if (otherHasCopyable) {
            // copyable elements left in other are replaced by their copies
            updatedOther.element = updatedOther.element.fold<CoroutineContext>(EmptyCoroutineContext, ContextAccumulator)
        }

        // What is left of other comes last, so its elements override same-key ones in merged.
        return merged + updatedOther.element
    }

    @JvmStatic
    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
        // copyElements is true, so copyable elements taken from the scope are copied for the
        // child.
        val combined = mergeContexts(scope.coroutineContext, context, copyElements = true)
        val defaultDispatcher = DispatcherDefaults.defaultDispatcher
        return when {
            // A default dispatcher is added only when no ContinuationInterceptor is present.
            combined !== defaultDispatcher && combined[ContinuationInterceptor] === null ->
                combined + defaultDispatcher
            else ->
                combined
        }
    }

    @JvmStatic
    fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, value: Any?): UndispatchedCompletion<*>? {
        // Returns null unless the continuation exposes caller frames and the context holds
        // UndispatchedKey.
        if (continuation !is CoroutineStackFrame) return null
        if (context[UndispatchedKey] === null) return null
        // Walk up the caller frames until a dispatched coroutine or an undispatched completion is reached.
        var completion: UndispatchedCompletion<*>? = null
        var frame: CoroutineStackFrame = continuation
        // Stops at a g_2 frame, at the top of the chain, or at the first UndispatchedCompletion;
        // only the last sets completion.
        while (frame !is kotlinx.coroutines.g_2) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCompletion<*>) {
                completion = frame
                break
            }
        }
        // Context and value are saved only on the frame found; otherwise nothing is saved and null
        // is returned.
        completion?.saveContext(context, value)
        return completion
    }

    /**
     * Fold operation that copies copyable elements and passes all others unchanged.
     */
    object ContextAccumulator : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
        override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            return when {
                element is CopyableContextElement -> context + element.copyForChild()
                else -> context + element
            }
        }
    }

}
