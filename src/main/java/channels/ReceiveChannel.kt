package channels

import java.util.concurrent.CancellationException

/**
 * Канал, из которого можно читать.
 */
interface ReceiveChannel<E> {
	
	/**
	 * Получить результат чтения следующего элемента из канала.
	 */
	suspend fun receive(): ReceiveResult<E>
	
	/**
	 * Итератор для чтения из канала.
	 */
	operator fun iterator(): ChannelIterator<E>
	
	/**
	 * Попытаться прочитать элемент без приостановки.
	 */
	fun receiveNow(): Any
	
	/**
	 * Отменить канал с необязательной причиной.
	 */
	fun cancel(cause: CancellationException?)
}
