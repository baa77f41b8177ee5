package ej

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The same gap on every side of each item. */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
