/*
 * Case helpers that change only ASCII letters and pass every other character through unchanged.
 */
package app.text

fun String.capitalize(): String {
    if (isEmpty()) return this
    val c = this[0]
    // For example, "ab" becomes "Ab", while "éa" is returned as is.
    return if (c >= 'a' && c <= 'z') Character.toUpperCase(c) + substring(1) else this
}

val String.toLowerAscii: String
    get() {
        val sb = StringBuilder(length)
        for (i in indices) {
            val c = get(i)
            sb.append(if (c >= 'A' && c <= 'Z') Character.toLowerCase(c) else c)
        }
        return sb.toString()
    }

/**
 * Throws for an index outside the string.
 */
fun String.isUpperAsciiAt(i: Int): Boolean = this[i].let { it in 'A'..('Z'.toString()[0]) }
