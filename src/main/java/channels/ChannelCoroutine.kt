package channels

import kotlin.coroutines.CoroutineContext
import app.coroutine.handleCoroutineException

/**
 * Коротина, которая закрывает канал при завершении или при отмене.
 * Если канал уже был закрыт, ошибка отправляется в [handleCoroutineException].
 */
class ChannelCoroutine<E>(
	context: CoroutineContext,
	
	channel: ChannelBase<E>,
) : ResultCallback<Unit>(context, channel), ChannelScope<E> {
	
	override val isActive get() = super<ResultCallback>.isActive
	
	override fun onCompleted(value: Unit) {
		channel.close(null)
	}
	
	override fun onCancelled(cancelled: Boolean, cause: Throwable) {
		// The cause goes to the handler only if the channel was already closed and this is not a
		// plain cancellation.
		if (!channel.close(cause) && !cancelled) {
			handleCoroutineException(context, cause)
		}
	}
}
