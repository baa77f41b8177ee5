package viewtree

import android.view.View
import android.view.ViewGroup

/**
 * Throws when the group has no children instead of returning null.
 */
public val ViewGroup.firstView: View
    get() = getChildAt(0) ?: throw IndexOutOfBoundsException("Index: 0, Size: $childCount")

/**
 * Get a [Sequence] of child views on [ViewGroup].
 */
public fun ViewGroup.getChildViews(): ViewGroupViews = ViewGroupViews(this)
