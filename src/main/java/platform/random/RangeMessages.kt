/*
 * Formats the half-open range error text that Random2.nextLongRange reports.
 */
package platform.random

object RangeMessages {
    fun emptyRangeMessage(from: Number, until: Number): String =
        "Random range is empty: [$from, $until)."
}
