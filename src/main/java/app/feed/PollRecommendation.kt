/*
 * Polls recommended apps from the adapter's pending queue in round-robin order, without shrinking
 * the queue.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import mini.moon.recommendation.ItemRecommendedApp

class PollRecommendation(private val adapter: NativeAdListAdapter<*, *>) : () -> ItemRecommendedApp? {
    override fun invoke(): ItemRecommendedApp? {
        if (adapter.pendingItems.value.isEmpty()) return null
        // A lone item is returned without being removed, so it comes back on every call.
        if (adapter.pendingItems.value.size == 1) return adapter.pendingItems.value.firstOrNull()
        // With items A, B and C, this returns A and leaves the queue as B, C, A.
        val el = adapter.pendingItems.value.removeFirstOrNull() ?: return null
        // Rotate the queue: the polled item goes back to the end
        adapter.pendingItems.value.addLast(el)
        return el
    }
}
