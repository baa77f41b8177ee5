/*
 * Low-level helpers over a chain of byte segments, where each segment has a data array, a start
 * position, a limit and a link to the next segment. rangeEquals compares stored bytes with an
 * array, stepping across segment boundaries. readUtf8Line reads a line ending at a known newline
 * index and drops the line break. commonSelectPrefix walks a trie, stored in the flat Int array
 * options.c, to find which option the buffered bytes begin with.
 */
package buffers

import java.io.EOFException

import uk.e_2
import uk.t_2
import uk.x_2

object BufferUtils {

    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    /**
     * Compares bytes[1] through bytes[bytesLimit - 1] with the segment data starting at pos. It
     * moves to the next segment whenever pos reaches the current limit and returns false at the
     * first mismatch.
     */
    @JvmStatic
    fun rangeEquals(
            segment: x_2,
            pos: Int,
            bytes: ByteArray,
            bytesLimit: Int
    ): Boolean {

        var pos = pos
        var seg = segment

        var segmentLimit = segment.c
        var segmentData = segment.a

        for (index1 in 1 until bytesLimit) {

            if (pos == segmentLimit) {
                seg = seg.f!!
                pos = seg.b
                segmentLimit = seg.c
                segmentData = seg.a
            }

            if (segmentData[pos] != bytes[index1])
                return false

            pos++
        }
        return true
    }

    @JvmStatic
    @Throws(EOFException::class)
    fun readUtf8Line(source: e_2, newline: Long): String {
        if (newline > 0 && source.k(newline - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = source.readString(newline - 1, Charsets.UTF_8)
            source.skip(2)
            return result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = source.readString(newline, Charsets.UTF_8)
            source.skip(1)
            return result
        }
    }

    @JvmStatic
    fun commonSelectPrefix(
            buffer: e_2,
            options: t_2,
            selectTruncated: Boolean
    ): Int {

        // An empty buffer matches nothing, which gives -1, or -2 when selectTruncated is set.
        val head = buffer.b ?: return if (selectTruncated) -2 else -1

        var pElementIndex = 0
        var node: x_2? = head
        var data = head.a
        var pos = head.b
        var limit = head.c
        // Index of the longest option matched so far, or -1.
        var bytesLeft = -1

        // Each pass handles one trie node. A result >= 0 is the matched option index. A negative
        // result -n means the next node starts at options.c[n].
        outer@ while (true) {
            val trieIndex = pElementIndex + 1

            // A trie node begins with its scan/select count and the option index ending here, or -1.
            val prefixIndex = options.c[pElementIndex]
            pElementIndex += 2
            val valueIndex = options.c[trieIndex]

            if (valueIndex != -1) {
                bytesLeft = valueIndex
            }

            if (node == null) {
                break
            }

            var result = 0
            var nextPos = 0

            if (prefixIndex < 0) {
                // Scan node: the following bytes must all match in order.
                val endSearchIndex = pElementIndex + -(prefixIndex)

                while (true) {
                    nextPos = pos + 1
                    val byte = data[pos].toInt() and 0xff
                    val prefixElementIndex = pElementIndex + 1

                    if (byte != options.c[pElementIndex]) {
                        return bytesLeft
                    }

                    val nextStep = prefixElementIndex == endSearchIndex

                    if (nextPos == limit) {
                        // The segment list is circular, so coming back to head means the input ran
                        // out. Matching then stops unless this was the last byte of the scan.
                        node = node!!.f!!
                        nextPos = node.b
                        limit = node.c
                        data = node.a

                        if (node === head) {
                            if (!nextStep) break@outer
                            node = null
                        }
                    }

                    if (nextStep) {
                        result = options.c[prefixElementIndex]
                        break
                    }

                    pos = nextPos
                    pElementIndex = prefixElementIndex
                }
            } else {
                // Select node: take the branch whose byte matches the next input byte.
                nextPos = pos + 1
                val byte = data[pos].toInt() and 0xff
                // The branch bytes are followed by the same number of results. With prefixIndex 2,
                // a match on the second byte reads the entry two slots after it.
                val searchEndIndex = pElementIndex + prefixIndex

                while (true) {

                    if (pElementIndex == searchEndIndex) {
                        return bytesLeft
                    }

                    if (byte == options.c[pElementIndex]) {
                        result = options.c[pElementIndex + prefixIndex]

                        if (nextPos == limit) {
                            node = node!!.f!!
                            nextPos = node.b
                            limit = node.c
                            data = node.a

                            if (node === head) {
                                node = null
                            }
                        }
                        break
                    }
                    pElementIndex++
                }
            }

            if (result >= 0) return result

            pElementIndex = -result
            pos = nextPos
        }

        // Reached when the input ends before a full match. Without selectTruncated, the longest
        // option already matched is returned.
        return if (selectTruncated) -2 else bytesLeft
    }
}
