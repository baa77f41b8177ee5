/*
 * Adapts a channel to SelectClause by passing each select instance and its index straight to the
 * channel's a.
 */
package channels

import app.coroutine.SelectClause
import app.dispatch3.SelectInstance

internal class SelectChannelWrapper<E>(val channel: kotlinx.coroutines.c_2<ReceiveResult<E>>) : SelectClause {
	override fun registerSelectClause(select: SelectInstance<*>, index: Int) {
		channel.a(select, index)
	}
}
