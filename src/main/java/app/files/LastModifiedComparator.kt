/*
 * Sorts files oldest-modified first; missing files report 0 and so come first.
 */
package app.files

import java.io.File

/**
 * Last Modified File Comparator.
 */
class LastModifiedComparator : Comparator<File> {
    override fun compare(f1: File, f2: File): Int {
        return f1.lastModified().compareTo(f2.lastModified())
    }
}
