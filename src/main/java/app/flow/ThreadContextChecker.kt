/*
 * A fold over a collector's context that counts elements matching the owner's recorded values. A
 * mismatch makes the count negative, and a Job that is not descended from the owner's job throws.
 */
package app.flow

import app.dispatch3.DispatchedCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

internal class ThreadContextChecker(val owner: ThreadState<*>) : (Int, CoroutineContext.Element) -> Int {
    override operator fun invoke(value: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val ownerValue = owner.values[key]
        if (key === Job) {
            ownerValue as Job?
            var specialChild = element as Job? // Walk up through scope coroutines to the first other job
            while (specialChild != null && specialChild !== ownerValue && specialChild is DispatchedCoroutine<*>) {
                specialChild = specialChild.parent
            }
            if (specialChild !== ownerValue) {
                error(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        "$specialChild, expected child of $ownerValue.\n\t\tFlowCollector is not thread-safe and " +
                        "concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use " +
                        "'channelFlow' builder instead of 'flow'"
                )
            }
            return if (ownerValue != null) value + 1 else value
        }

        // A mismatch resets the count to Int.MIN_VALUE; if it comes first, two later matches give
        // Int.MIN_VALUE + 2 instead of 3.
        return if (element !== ownerValue) Int.MIN_VALUE else value + 1
    }
}
