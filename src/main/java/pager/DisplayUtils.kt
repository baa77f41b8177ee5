/*
 * Converts dp to pixels; for example, 8dp at density 2.0 gives 16.
 */
package pager

import android.content.Context

fun Context.dpToPx(dp: Float): Float {
	return dp * resources.displayMetrics.density
}
