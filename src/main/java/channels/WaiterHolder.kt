/*
 * Holds one select-clause waiter and prints it as WaiterEB(waiter).
 */
package channels

import app.coroutine.SelectClause

internal class WaiterHolder(val waiter: SelectClause) {
	override fun toString(): String {
		return "WaiterEB($waiter)"
	}
}
