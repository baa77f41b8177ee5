/*
 * Version number type built on BaseVersion, with a fixed CURRENT of 1.0.7 and a parser that reads
 * a version from a binary stream.
 */
package app.version

import metadata.BaseVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class Version(vararg numbers: Int) : BaseVersion(*numbers) {
    companion object {

        @JvmField
        val CURRENT = Version(1, 0, 7)

        init {
            Version()
        }
    }

    object Parser {
        @JvmStatic
        @Throws(IOException::class)
        fun fromStream(stream: InputStream): Version {
            val input = DataInputStream(stream)
            // The stream holds the count of numbers followed by the numbers themselves
            val destination: List<Int> = (1..input.readInt()).map { input.readInt() }
            // A count of 0 or less gives an empty range and an empty Version. A count of 3
            // followed by 1, 0 and 7 gives 1.0.7.
            val numbers: IntArray = destination.toIntArray()
            return Version(*numbers)
        }
    }
}
