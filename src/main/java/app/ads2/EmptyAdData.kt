/*
 * Data holder with no fields; the secondary constructor ignores its type argument, and EMPTY is
 * one shared instance.
 */
package app.ads2

class EmptyAdData() {

    constructor(type: String) : this()

    companion object {
        @JvmField
        val EMPTY = EmptyAdData()
    }
}
