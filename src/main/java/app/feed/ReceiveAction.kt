/*
 * Removes the head of the app queue for good and returns null once the queue is empty.
 */
package app.feed

class ReceiveAction(private val queue : ArrayDeque<FeedState.App<Any?>>) : () -> FeedState.App<Any?>? {
    override fun invoke(): FeedState.App<Any?>? {
       return queue.removeFirstOrNull()
    }
}
