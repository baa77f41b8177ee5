package buffers

import uk.z_2

object SegmentLookup {
    /**
     * Returns the index of the segment containing the byte at [pos]. This is a lookup in the
     * [z_2]'s segment directory.
     */
    @JvmStatic
    fun segmentIndex(
            segmentedByteString: z_2,
            pos: Int
    ): Int {
        // Searches for pos + 1. With directory [3, 7, 10], pos 2 matches index 0 exactly, and pos
        // 3 searches for 4 and ends at index 1.
        val value = pos + 1
        val segments = segmentedByteString.f

        val directory = segmentedByteString.g

        var left = 0
        var right = segments.size - 1

        while (left <= right) {
            val mid = left + right ushr 1

            val midVal = directory[mid]

            when {
                midVal < value -> {
                    left = mid + 1
                }

                midVal > value -> {
                    right = mid - 1
                }

                else -> {
                    return mid
                }
            }
        }
        // Not found: decode the binary search's encoded insertion point.
        val insertionPoint = -left - 1
        // Equals left, the first entry greater than pos + 1.
        return insertionPoint.inv()
    }
}
