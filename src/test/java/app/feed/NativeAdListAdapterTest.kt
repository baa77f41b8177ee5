/*
 * Checks how NativeAdListAdapter interleaves ad rows with items and appends a footer row. It also
 * checks that a plain setItems call followed by hiding the footer leaves only the items. Row
 * positions are read back through getItemViewType and itemCount, the same numbers RecyclerView
 * would use.
 */
package app.feed

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdListAdapterTest {

    /**
     * Strings are compared by value for both identity and contents, which is enough for the
     * adapter's list diffing.
     */
    private class Diff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    @Test
    fun adRowsEveryIntervalFromStartAndFooterAfterThem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // With these arguments the first ad follows 2 items and later ads follow every 3 items, as
        // the expected types below show.
        val adapter = object : NativeAdListAdapter<RecyclerView.ViewHolder, String>(activity, "native_list", Diff(), 2, 3) {
            override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        }
        adapter.setItemsWithAds(List(6) { "i$it" })
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        val ad = NativeAdListAdapter.TYPE_AD
        // Six items give i0, i1, ad, i2, i3, i4, ad, i5: eight rows, with ads at positions 2 and 6
        // and item rows typed 0.
        assertEquals(listOf(0, 0, ad, 0, 0, 0, ad, 0), types)
        adapter.showFooterPending()
        // The footer goes after all eight rows, at position 8.
        assertEquals(NativeAdListAdapter.TYPE_FOOTER, adapter.getItemViewType(8))
        // setItems inserts no ads, and once the footer is hidden only the single item row is
        // counted.
        adapter.setItems(listOf("a"))
        adapter.hideFooterPending()
        assertEquals(1, adapter.itemCount)
    }
}
