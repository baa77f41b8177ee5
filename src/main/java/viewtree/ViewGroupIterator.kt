/*
 * Walks a group's children by index and supports removal, where remove steps the index back so the
 * next child is not skipped.
 */
package viewtree

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup) : MutableIterator<View> {
    var index = 0
    override fun hasNext() = index < group.childCount
    override fun next() = group.getChildAt(index).also { index++ } ?: throw IndexOutOfBoundsException()
    override fun remove() {
        index--
        group.removeViewAt(index)
    }
}
