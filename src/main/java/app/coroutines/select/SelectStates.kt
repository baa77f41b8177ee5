/*
 * Holds the three marker symbols that a select's state field is compared against.
 */
package app.coroutines.select

import app.dispatch3.Symbol

object SelectStates {
    @JvmField
    val state_reg: Symbol = Symbol("STATE_REG")

    @JvmField
    val state_completed: Symbol = Symbol("STATE_COMPLETED")

    @JvmField
    val state_cancelled: Symbol = Symbol("STATE_CANCELLED")
}
