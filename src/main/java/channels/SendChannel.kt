package channels

/**
 * Канал, в который можно отправлять.
 */
interface SendChannel<in E> {

	/**
	 * Закрыт ли канал для отправки.
	 */
	val isClosedForSend: Boolean

	/**
	 * Регистрирует [handler], вызываемый при закрытии канала.
	 */
	public fun invokeOnClose(handler: CloseHandler)

	/**
	 * Отправляет значение в канал.
	 */
	suspend fun send(element: E)

	/**
	 * Закрыть этот канал с необязательным указанием причины.
	 *
	 * @return вернет `true` если этот вызов фактически закрывает канал,
	 * возвращает `false` если канал уже был закрыт.
	 */
	fun close(cause: Throwable?) : Boolean

	/**
	 * Пытается немедленно добавить элемент в этот канал, возвращая результат попытки.
	 */
	public fun offer(element: E): Any
}
