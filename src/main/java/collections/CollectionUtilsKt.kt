package collections

import jf.ItemList
import te.Item

// Merges [collection] into the receiver, reusing it when it is already a LinkedHashSet.
fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this
    if (this == null) return collection

    return when (this) {
        is LinkedHashSet<T> -> {
            // Adds into the receiver itself, so every holder of this set sees the new items; any
            // other collection is copied first.
            this.addAll(collection);
            this
        }

        else -> {
            LinkedHashSet(this).apply { addAll(collection) }
        }
    }
}

// Keeps only non-null items that are not the placeholder entry.
fun ArrayList<Item?>.filterValid(): ItemList<Item?> = filterTo(ItemList<Item?>()) { it != null && it != Item.Placeholder.NONE }
