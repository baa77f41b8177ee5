/*
 * Holds two shared Symbol constants used as sentinel markers.
 */
package app.flow

import app.dispatch3.Symbol

internal object FlowSymbols {
    @JvmField val UNINITIALIZED_MARKER: Symbol = Symbol("UNINITIALIZED")
    @JvmField val NULL_MARKER: Symbol = Symbol("NULL")
}
