/*
 * Abstract processor; toString prints its simple class name and hexAddress(this).
 */
package app.dispatch3

import app.coroutine.hexAddress

abstract class ResumableProcessor {

    abstract fun process(input: Any?): Any?

    final override fun toString(): String {
        return "${javaClass.simpleName}@${hexAddress(this)}"
    }
}
