package platform.random

import java.io.Serializable

/**
 * Random number generator built on a few primitive sources of random values.
 */
abstract class Random2 {

    /**
     * Gets a random integer from 0 until the given [until] int value, exclusive.
     *
     * @throws IllegalArgumentException if [until] is not positive.
     * @return the next random Int value in the requested range 0 .. ([until] - 1).
     */
    internal abstract fun nextIntBounded(until: Int): Int

    /**
     * Gets the next random Int from the random number generator.
     *
     * Generates whole integer numbers in a range from the type's lower limit to upper limit inclusive with approximately equal probability.
     *
     * @return the next random Int value.
     */
    internal abstract fun nextInt2(): Int

    /**
     * Gets a random Long from [from] until the given [until] long value, exclusive.
     *
     * @throws IllegalArgumentException if [from] is equal or greater than [until].
     * @return the next random Long value in the requested range [from] .. ([until] - 1).
     */
    open fun nextLongRange(from: Long, until: Long): Long {
        // Throws IllegalArgumentException when until is not above from, so an empty range is
        // rejected.
        require(until > from) { RangeMessages.emptyRangeMessage(from, until) }

        // Overflows to a negative value when the range spans more than Long.MAX_VALUE, which skips
        // to the loop below.
        val n = until - from
        if (n > 0) {

            // -n and n keeps the lowest set bit; it equals n only for a power of two.
            return if (-n and n == n) {
                // n is a power of 2
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                // A nonzero low half means n is below 2^32; n = 8 draws 31 - 28 = 3 bits, giving
                // 0..7.
                if (nLow != 0) {
                    val offset = nextBits(31 - nLow.countLeadingZeroBits()).toLong() and 0xFFFF_FFFF
                    from + offset
                } else if (nHigh == 1) {
                    from + (nextInt2().toLong() and 0xFFFF_FFFF)
                } else {
                    // For n = 2^40, nHigh is 256, so 8 high bits join 32 random low bits.
                    val hiOffset = nextBits(31 - nHigh.countLeadingZeroBits()).toLong() shl 32
                    val loOffset = nextInt2().toLong() and 0xFFFF_FFFF
                    from + (hiOffset + loOffset)
                }
            } else {
                // Rejection sampling
                var rnd: Long
                // Rejects draws from the last partial block of n values below Long.MAX_VALUE,
                // where the check overflows negative, so results stay uniform.
                do {
                    val bits = nextLong2().ushr(1) // ensure non-negative value
                    rnd = bits % n
                } while (n - 1 + (bits - rnd) < 0)
                from + rnd

            }

        }
        // Reached only when n overflowed, e.g. from = Long.MIN_VALUE and until = 1.
        while (true) {
            // Rejection sampling.
            // Since the range is larger than Long.MAX_VALUE, the acceptance probability is more than 1/2 of all Long values.
            // Binding the result to the range may accept values out of range, so rejection sampling is applied immediately.
            val rnd = nextLong2()
            if (from <= rnd && rnd < until) {
                return rnd
            }
        }
    }

    /**
     * Gets the next random Long from the random number generator.
     *
     * Generates whole integer numbers in a range from the type's lower limit to upper limit inclusive with approximately equal probability.
     *
     * @return the next random Long value.
     */
    internal abstract fun nextLong2(): Long

    /** Gets an Int whose lowest [bitCount] bits are random and whose other bits are zero. */
    internal abstract fun nextBits(bitCount: Int): Int

    /**
     * The default instance of [Random2], delegating to the default implementation.
     */
    companion object Default : Random2(), Serializable {
        private val defaultImpl: Random2 = qc.b_2.a.b()

        override fun nextBits(bitCount: Int): Int =
            defaultImpl.nextBits(bitCount)

        override fun nextInt2(): Int =
            defaultImpl.nextInt2()

        override fun nextIntBounded(until: Int): Int =
            defaultImpl.nextIntBounded(until)

        override fun nextLong2(): Long =
            defaultImpl.nextLong2()

        override fun nextLongRange(from: Long, until: Long): Long =
            defaultImpl.nextLongRange(from, until)
    }
}
