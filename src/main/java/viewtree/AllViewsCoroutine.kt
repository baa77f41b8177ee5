/*
 * Yields the view first and then, for a ViewGroup, everything from ViewGroupTraversal.
 */
package viewtree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.allViews(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(sequence(ViewGroupTraversal(view)))
    }
}
