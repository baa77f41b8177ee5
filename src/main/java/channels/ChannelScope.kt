/*
 * Lets one object act as both a coroutine scope and a send channel.
 */
package channels

import kotlinx.coroutines.CoroutineScope

interface ChannelScope<E> : CoroutineScope, SendChannel<E>
