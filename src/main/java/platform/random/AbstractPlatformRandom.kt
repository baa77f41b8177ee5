/*
 * Maps Random2's primitive sources onto the java.util.Random that subclasses supply.
 */
package platform.random

import java.util.Random

/** [Random2] that takes its random values from a [java.util.Random]. */
internal abstract class AbstractPlatformRandom: Random2() {


    internal abstract val implementation: Random

    /**
     * Keeps the top bitCount bits of a random Int; the mask is all ones for bitCount 1..31 and
     * zero for 0, where ushr 32 would shift nothing.
     */
    override fun nextBits(bitCount: Int): Int =
        implementation.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt2(): Int =
        implementation.nextInt()

    override fun nextIntBounded(until: Int): Int =
        implementation.nextInt(until)

    override fun nextLong2(): Long =
        implementation.nextLong()
}
