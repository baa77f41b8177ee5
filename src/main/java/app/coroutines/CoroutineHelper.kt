package app.coroutines

import app.dispatch3.ScopedCoroutine
import jobs.FailedState
import jobs.StateMarkers
import suspension.SuspendSignals

object CoroutineHelper {
    /**
     * Runs [block] at once on [receiver] with [coroutine] as its continuation and completes
     * [coroutine] with the outcome. Returns the unboxed result, or the suspension marker when
     * the block suspended or children are still running.
     */
    @JvmStatic
    fun startOrReturn(
        coroutine: ScopedCoroutine,
        receiver: ScopedCoroutine,
        block: (Any?, Any?) -> Any?
    ): Any? {
        // A throw from the block becomes a FailedState, so the coroutine is still completed before
        // the cause is rethrown below.
        val result: Any? = try {
            block(receiver, coroutine)
        } catch (e: Throwable) {
            FailedState(false, e)
        }
        var outcome: Any? = SuspendSignals.COROUTINE_SUSPENDED
        if (result !== outcome) {
            val state = coroutine.completeOnce(result)
            // While children are still running, the caller gets the suspension marker rather than
            // a result.
            if (state !== StateMarkers.WAITING_CHILDREN) {
                if (state is FailedState) {
                    throw state.cause
                }
                outcome = StateMarkers.unbox(state)
            }
        }
        return outcome
    }
}
