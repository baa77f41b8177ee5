/*
 * Growable array of references backed by an AtomicReferenceArray; reads past the end return null
 * instead of throwing.
 */
package app.dispatch3

import app.scheduling.TaskScheduler
import java.util.concurrent.atomic.AtomicReferenceArray

class ResizableArray<T>(initialSize: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T>(initialSize)


    fun size(): Int = array.length()

    operator fun get(index: Int): T? {
        val currentArray = array
        return if (index < currentArray.length()) {
            currentArray[index]
        } else {
            null
        }
    }

    operator fun set(index: Int, value: TaskScheduler.Worker?) {
        var currentArray = array
        val currentArraySize = currentArray.length()
        if (index < currentArraySize) {
            currentArray[index] = value as T
        } else {
            // Grows to twice the current length, or to index + 1 if that is larger: with length 4,
            // set(9) gives length 10 and set(5) gives 8.
            val newArray = AtomicReferenceArray<T>(maxOf(index + 1, currentArraySize * 2))
            for (i in 0 until currentArraySize) {
                newArray[i] = currentArray[i]
            }
            newArray[index] = value as T
            array = newArray
        }
    }
}
