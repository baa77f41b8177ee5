/*
 * Holds a LinkedListNode, printed by toString as Removed[node].
 */
package app.dispatch3

class RemovedNode(@JvmField val node: LinkedListNode) {
    override fun toString(): String = "Removed[$node]"
}
