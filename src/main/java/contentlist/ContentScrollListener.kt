/*
 * Loads the next page when the last adapter item becomes fully visible, unless a load is running
 * or the view model has reached the end.
 */
package contentlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContentScrollListener(private val fragment: ContentListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val viewModel = fragment.viewModel
        // Only a LinearLayoutManager is handled; any other layout manager makes the cast null, so
        // paging never starts.
        if (viewModel.loading.value != true && layoutManager != null &&
            layoutManager.findLastCompletelyVisibleItemPosition() == fragment.adapter.itemCount - 1
        ) {
            // No further page once the last loaded item marks the end of the list
            if (viewModel.endReached) {
                return
            }
            preload()
        }
    }

    private fun preload() {
        fragment.viewModel.loadContentList()
    }

}
