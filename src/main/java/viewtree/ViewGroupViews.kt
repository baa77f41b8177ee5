/*
 * Exposes a group's direct children as a Sequence, each iteration starting fresh.
 */
package viewtree

import android.view.ViewGroup
import android.view.View

class ViewGroupViews(val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(group)
}
