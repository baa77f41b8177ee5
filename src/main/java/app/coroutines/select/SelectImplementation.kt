/*
 * Tracks one select's lifecycle in a single volatile field that is changed only by compare-and-set
 * through a field updater. The field starts at the registration marker, becomes a growing list of
 * clause objects as selectInternal appends clauses, and can be switched to the cancelled marker by
 * invoke. trySelect passes each clause to selectInternal and turns its numeric code into a
 * Boolean. A Placeholder state makes both loops spin until another thread replaces it, and a
 * completed or SelectNode state stops any further registration.
 */
package app.coroutines.select

import app.coroutine.CancelHandler
import app.coroutine.Placeholder
import app.coroutine.Waiter
import app.dispatch3.Registrar
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SelectImplementation<R> : CancelHandler(), SelectRegistration<R>, Waiter {
    inner class SelectNode

    /**
     * Holds a SelectStates marker, an immutable List of clause objects, a SelectNode or a
     * Placeholder, and after construction it changes only through stateUpdater.
     */
    @Volatile
    private var state: Any? = SelectStates.state_reg

    override fun onRegister(registrar: Registrar<*>, index: Int) {}

    override fun trySelect(clauseObject: Any, result: Any?): Boolean {
        val index = selectInternal(clauseObject)
        // Only code 1, clause appended, counts as success, so both the cancelled and the completed
        // cases return false.
        return if (index == 1) true else false
    }

    /**
     * Loops until the state becomes cancelled, unless it is already completed; a list such as [a,
     * b] is replaced outright, which drops its registered clauses.
     */
    override fun invoke(cause: Throwable?) {
        while (true) {
            val curState = stateUpdater.get(this)
            if (curState === SelectStates.state_completed) return
            if (stateUpdater.compareAndSet(this, curState, SelectStates.state_cancelled)) {
                return
            }
        }
    }

    // Returns 1 when the clause was added, 2 when cancelled, 3 when already completed.
    fun selectInternal(clauseObject: Any): Int {
        while (true) {
            val curState = stateUpdater.get(this)
            // Busy-waits without backoff until whichever thread installed the placeholder swaps in
            // a real state.
            if (curState is Placeholder) continue
            when {
                // A SelectNode state is handled exactly like completion, so no clause can be added
                // once one is present.
                curState == SelectStates.state_completed || curState is SelectImplementation<*>.SelectNode -> return 3
                curState == SelectStates.state_cancelled -> return 2
                curState == SelectStates.state_reg -> {
                    val newState = listOf(clauseObject)
                    if (stateUpdater.compareAndSet(this, curState, newState)) {
                        return 1
                    }
                }

                curState is List<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val newState = (curState as Collection<Any?>) + clauseObject
                    if (stateUpdater.compareAndSet(this, curState, newState)) {
                        return 1
                    }
                }

                else -> throw IllegalStateException("Unexpected state: $curState")
            }
        }
    }

    companion object {
        /**
         * The updater finds the field by the name "state", so renaming that field or dropping its
         * volatile modifier makes newUpdater throw when the class initializes.
         */
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<SelectImplementation<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(SelectImplementation::class.java, Any::class.java, "state")
    }
}
